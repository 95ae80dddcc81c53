/*
 * Debug screen that sends a typed or picked URL through the file manager's handleAction as an
 * Action of the type chosen with the radio buttons, and fetches an encrypted token into a text
 * view. The input is restored from preferences when the view is built and saved again in onStop. A
 * picker dialog of sample schemas is built during initViews, opened by the fourth radio button and
 * dismissed in onStop; picking an entry calls onSchemaClick. The token reply comes back through
 * onBizResultReceived.
 */
package com.tencent.radio.web;

import EVBEBEX.Action;
import EVBEBEX.GetEncrypTokenRsp;
import EVBEBEX.Scheme;
import EVBEBEX.URL;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.broadcast.category.ui.RadioBroadcastCategoryListActivity;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.AppContext;
import zalrenix.BannerTips;
import zalrenix.EncryptTokenService;
import zalrenix.RadioContext;
import zalrenix.SchemaEntry;
import zalrenix.SchemaTestDialog;
import zalrenix.ThemeManager;

import java.util.ArrayList;
import java.util.List;

public class RadioSchemaTestFragment extends RadioBaseFragment implements SchemaTestDialog.OnSchemaClickListener
{
    private EditText urlInput;
    private String url;
    private SchemaTestDialog schemaListAdapter;
    /**
     * Defaults to 1, which matches the first radio button checked in initViews; it is copied into
     * Action.type on each jump.
     */
    private byte actionType = 1;
    private TextView outputView;

    static
    {
        // Runs once when the class loads, registering RadioBroadcastCategoryListActivity as this
        // fragment's host activity.
        bindHostActivity(RadioSchemaTestFragment.class, RadioBroadcastCategoryListActivity.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.radio_webview_schema_test_layout, container, false);
        initViews(root);
        return root;
    }

    private void initViews(View root)
    {
        urlInput = root.findViewById(R.id.edit_url);
        // The default "" means that on first use the input stays blank and only the field gets the
        // fallback URL below.
        url = AppContext.getInstance().getPreferenceProvider().getPreferences().getString("KEY_SAVE_URL", "");

        if (!TextUtils.isEmpty(url))
        {
            urlInput.setText(url);
        }
        else
        {
            // The fallback goes only into the field, not into the input; jump and onStop both read
            // the input text.
            url = "https://fm.space.radio.example/luobo/hot?place=fm";
        }

        outputView = root.findViewById(R.id.tv_output);

        // Builds schemaListAdapter, which must exist before the fourth button can call show() and
        // before onStop calls dismiss().
        onCountdownFinished();

        RadioGroup group = root.findViewById(R.id.radio_btn_group);

        // 选中的按钮决定跳转所用的 Action 类型
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                if (checkedId == R.id.radio_btn_1)
                {
                    actionType = 1;
                }
                else if (checkedId == R.id.radio_btn_2)
                {
                    actionType = 14;
                }
                else if (checkedId == R.id.radio_btn_3)
                {
                    actionType = 13;
                }
                else if (checkedId == R.id.radio_btn_4)
                {
                    actionType = 2;
                }
            }
        });
        // Checking the button fires the listener above, so actionType is set to 1 at this point.
        group.check(R.id.radio_btn_1);

        // A tap on button 4 both selects type 2 through the change listener and opens the schema
        // picker.
        group.findViewById(R.id.radio_btn_4).setOnClickListener(v -> onFakeShowsEmpty());


        root.findViewById(R.id.btn_jump).setOnClickListener(v ->
        {
            url = urlInput.getText().toString();
            // Trimming means input made only of spaces counts as empty and shows the tip.
            url = url.trim();

            if (!TextUtils.isEmpty(url))
            {
                Action action = new Action();
                action.type = actionType;

                if (actionType == 2)
                {
                    action.scheme = new Scheme();
                    action.scheme.schemeURL = url;
                }
                else
                {
                    action.url = new URL();
                    action.url.url = url;
                }

                RadioContext.getInstance().getFileManager().handleAction(getActivity(), action);
            }
            else
            {
                BannerTips.showInfoTip(getActivity(), "亲，Url不能为空哦~~");
            }
        });

        root.findViewById(R.id.btn_refresh_token).setOnClickListener(v ->
        {
            EncryptTokenService encryptTokenService =
                    RadioContext.getInstance().getService(EncryptTokenService.class);
            if (encryptTokenService != null)
            {
                // This fragment is the listener, so the reply arrives in onBizResultReceived with
                // id 11006.
                encryptTokenService.requestEncryptToken(true, null, RadioSchemaTestFragment.this);
            }
        });
    }

    private void onCountdownFinished()
    {
        List<SchemaEntry> datas = new ArrayList<>();

        // Theme id "theme_dark" gives "black" and anything else gives "white", and this is
        // appended as the theme parameter of the skin-test URL.
        String theme = TextUtils.equals(ThemeManager.getInstance().getThemeId(), "theme_dark") ? "black" : "white";
        datas.add(new SchemaEntry("X5 内核测试", "http://debugx5.radio.example/"));
        datas.add(new SchemaEntry("h5 换肤测试", "https://fm.radio.example/fm/szmg?minibar=1&sourceInfo=adpos%3D20054%26exp_id%3D0%26ts%3D1532916264&theme=" + theme));
        datas.add(new SchemaEntry("排行榜", "nextradio://a/ranklist"));
        datas.add(new SchemaEntry("主播个人页", "nextradio://a/anchorinfo?anchorid=XXX"));
        datas.add(new SchemaEntry("专辑详情页", "nextradio://a/albumdetail?albumid=XXX"));
        datas.add(new SchemaEntry("直播回看页", "nextradio://a/livereplay?rid=XXX"));
        datas.add(new SchemaEntry("直播观看页", "nextradio://a/liveroom?rid=XXX"));
        datas.add(new SchemaEntry("Q小播新闻", "nextradio://a/newsaggregation?issueid=778"));
        datas.add(new SchemaEntry("小电台", "nextradio://a/lr"));
        datas.add(new SchemaEntry("剧本详情页", "nextradio://a/scriptdetail?sid=10722"));
        datas.add(new SchemaEntry("纯录音", "nextradio://a/record?t=2"));
        datas.add(new SchemaEntry("剧本录音", "nextradio://a/record?t=0&sid=10722"));
        datas.add(new SchemaEntry("剧本库2级页面", "nextradio://a/scriptcategory?cid=10101&n=to名家经典"));
        datas.add(new SchemaEntry("通过schema强登录态调转指定h5页面", "nextradio://a/h5_redirect?redirect_url=https%3A%2F%2Ffm.radio.example%2Ffm%2Flottery2017"));
        datas.add(new SchemaEntry("通过schema弱登录态调转指定h5页面", "nextradio://a/h5_redirect?redirect_url=https%3A%2F%2Ffm.radio.example%2Ffm%2Flottery2017&weak=1"));
        datas.add(new SchemaEntry("Asmr背景电台", "nextradio://a/asmr?packid="));
        datas.add(new SchemaEntry("H5分享，弱登录态测试", "https://h5.space.radio.example/proxy/domain/style.img.example/space/act/act/external/fm_static/demo/login.html?sharebtn=1"));
        datas.add(new SchemaEntry("首页主Tab跳转", "nextradio://a/maintab?tn=cg"));
        datas.add(new SchemaEntry("我的已购", "nextradio://a/bought"));

        // The list is fixed when the view is created; the theme is read only once, so a later
        // theme change is not reflected until the view is rebuilt.
        schemaListAdapter = new SchemaTestDialog(getActivity(), datas, this);
    }


    private void onFakeShowsEmpty()
    {
        schemaListAdapter.show();
    }

    private void isContentRoot()
    {
        schemaListAdapter.dismiss();
    }


    @Override
    public void onStop()
    {
        // Only non-empty input is saved, so clearing the field and leaving keeps the URL saved
        // before.
        url = urlInput.getText().toString();
        if (!TextUtils.isEmpty(url))
        {
            AppContext.getInstance().getPreferenceProvider().getPreferences().edit().putString("KEY_SAVE_URL", url).apply();
        }
        // Dismisses the picker so it is not left on screen after the fragment stops.
        isContentRoot();
        super.onStop();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBizResultReceived(BizResult bizResult)
    {
        super.onBizResultReceived(bizResult);
        // Results with other ids only reach the superclass.
        if (bizResult.getId() == 11006)
        {
            GetEncrypTokenRsp response = (GetEncrypTokenRsp) bizResult.getData();
            // Null data or a failed result both show the failure text in the output view.
            if (response != null && bizResult.getSucceed())
            {
                BannerTips.showPlainTip(AppContext.getInstance().getApplication(), "get token succ!");
                outputView.setText(response.encyptstr);
            }
            else
            {
                BannerTips.showPlainTip(AppContext.getInstance().getApplication(), "get token fail!");
                outputView.setText("get token fail!");
            }
        }
    }

    @Override
    public void onSchemaClick(int position, String schema)
    {
        urlInput.setText(schema);
        // Places the cursor after the inserted schema; picking only fills the input and does not
        // jump.
        urlInput.setSelection(schema.length());
    }
}
