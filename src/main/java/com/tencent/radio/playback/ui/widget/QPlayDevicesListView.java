/*
 * Lists playback devices in a ListView that creates and owns its adapter. init adds a skin-colored
 * divider, a header title and a footer that reports a close request, then installs a
 * DeviceAdapter. Callers pass DeviceItem lists and a select listener, and both are forwarded to
 * that adapter. Tapping a row reports its position in the device list and its item, while tapping
 * the footer calls OnListCloseListener. Each row is bound by a DeviceViewHolder kept in the row's
 * tag, showing either the local device or a wrapped remote device, with a checkbox that mirrors
 * the item's selected flag.
 */
package com.tencent.radio.playback.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import androidx.annotation.Nullable;

import com.tencent.component.media.QPlayDeviceWrapper;
import com.tencent.radio.R;

import zalrenix.ThemeUtils;

import java.util.ArrayList;
import java.util.List;

public class QPlayDevicesListView extends ListView {

    private OnListCloseListener closeListener;

    public QPlayDevicesListView(Context context) {
        super(context);
        init();
    }

    public QPlayDevicesListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QPlayDevicesListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * 设置数据源
     *
     * @param displayItemList 将要在列表中显示的设备
     */
    public void setData(List<DeviceItem> displayItemList) {
        // Uses the internal adapter that every constructor installs through init. A null list is
        // accepted and shows no rows.
        getAdapter().setDevices(displayItemList);
    }

    /**
     * 设置设备选中监听器
     *
     * @param listener OnDeviceSelectListener
     */
    public void setOnDeviceSelectListener(OnDeviceSelectListener listener) {
        // Replaces any earlier listener; rows already on screen use the new one at once because
        // they read it on each click.
        getAdapter().setSelectListener(listener);
    }

    /**
     * 设置 ListView 关闭监听器
     *
     * @param listener OnListCloseListener
     */
    public void setOnListCloseListener(OnListCloseListener listener) {
        this.closeListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Outside adapters are refused so the list always holds its own DeviceAdapter; init gets
        // around this by calling super.setAdapter.
        throw new UnsupportedOperationException("QPlayDevicesListView contains adapter itself, setAdapter() is not Allowed");
    }

    @Override
    public DeviceAdapter getAdapter() {
        // The header and footer are added before the adapter, so ListView keeps a wrapping
        // adapter, and the DeviceAdapter inside it is unwrapped here.
        ListAdapter adapter = super.getAdapter();
        if (adapter == null) {
            return null;
        } else if (adapter instanceof WrapperListAdapter) {
            return (DeviceAdapter) ((WrapperListAdapter) adapter).getWrappedAdapter();
        } else {
            return (DeviceAdapter) adapter;
        }
    }

    private void init() {
        // Header and footer are added before the adapter is installed at the end of init.
        initDivider();
        initHeaderFooter();
        setCacheColorHint(0);
        super.setAdapter(new DeviceAdapter(getContext()));
    }

    private void initDivider() {
        setDivider(new ColorDrawable(ThemeUtils.getSkinColor(getContext(), R.attr.skinL1)));
        setDividerHeight(1);
    }

    private void initHeaderFooter() {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Inflated against the list without attaching, so the view gets the list's layout params;
        // addHeaderView does the attaching.
        TextView headerView =
                (TextView) inflater.inflate(R.layout.radio_qplay_device_list_header_footer,
                        this, false);
        headerView.setText(getContext().getString(R.string.qplay_select_device));
        addHeaderView(headerView);

        TextView footerView =
                (TextView) inflater.inflate(R.layout.radio_qplay_device_list_header_footer,
                        this, false);
        footerView.setText(getContext().getString(R.string.qplay_list_close));
        // The footer acts as the close button; when no close listener is set a click does nothing.
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeListener != null) {
                    closeListener.onClose();
                }
            }
        });
        addFooterView(footerView);
    }

    public interface OnListCloseListener {
        void onClose();
    }

    public interface OnDeviceSelectListener {
        /**
         * position is the index in the device list and does not count the header row.
         */
        void onSelect(int position, @Nullable DeviceItem item);
    }

    public static class DeviceItem {
        private QPlayDeviceWrapper wrapper;
        private boolean selected;

        /**
         * An item with no wrapper stands for this device itself and is shown as "本机".
         */
        public boolean isLocal() {
            return wrapper == null;
        }
    }

    static class DeviceAdapter extends BaseAdapter {
        private List<DeviceItem> devices = new ArrayList<>();
        private Context context;
        private OnDeviceSelectListener selectListener;

        private OnClickListener itemClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    // getView rebinds the tagged holder every time, so position and device match
                    // what the row shows, even after the row is recycled.
                    DeviceViewHolder holder = (DeviceViewHolder) v.getTag();
                    selectListener.onSelect(holder.position, holder.device);
                }
            }
        };

        public DeviceAdapter(Context context) {
            this.context = context;
        }

        void setSelectListener(OnDeviceSelectListener listener) {
            this.selectListener = listener;
        }

        void setDevices(List<DeviceItem> devices) {
            // The caller's list is stored as given and the list view is told to refresh.
            this.devices = devices;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as empty.
            return devices == null ? 0 : devices.size();
        }

        public DeviceItem getDevice(int position) {
            return devices.get(position);
        }

        @Override
        public Object getItem(int position) {
            return getDevice(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, so they change when the data changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View container = convertView;
            // Only newly inflated rows get a holder and the click listener; recycled rows keep the
            // ones they already have.
            if (convertView == null) {
                container = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.radio_qplay_device_list_item, parent, false);
                container.setTag(new DeviceViewHolder(container, context));
                container.setOnClickListener(itemClickListener);
            }
            ((DeviceViewHolder) container.getTag()).bind(position, getDevice(position));
            return container;
        }

        static class DeviceViewHolder {
            int position;
            DeviceItem device;
            ImageView icon;
            TextView nameText;
            CheckBox checkBox;
            Context context;

            DeviceViewHolder(View container, Context context) {
                this.context = context;
                icon = (ImageView) container.findViewById(R.id.icon_device_type);
                nameText = (TextView) container.findViewById(R.id.device_name);
                checkBox = (CheckBox) container.findViewById(R.id.checkbox);
                // The checkbox is not clickable, so taps reach the row's click listener and the
                // box only shows the selected flag.
                checkBox.setClickable(false);
            }

            void bind(int position, DeviceItem device) {
                this.device = device;
                this.position = position;

                if (device.isLocal()) {
                    bindLocal(device);
                } else {
                    bindQPlay(device);
                }
            }

            private void bindLocal(DeviceItem device) {
                icon.setImageResource(R.drawable.radio_icon_qplay_device_local);
                nameText.setText("本机");
                checkBox.setChecked(device.selected);
            }

            private void bindQPlay(DeviceItem device) {
                // The icon depends on the wrapper's online flag: online devices use the skin's
                // icon, all others use a fixed icon.
                int iconDrawableId = device.wrapper.online ?
                        ThemeUtils.getSkinResourceId(context, R.attr.skin_radio_icon_qplay_device_qplay) :
                        R.drawable.radio_icon_qplay_device_dlna;
                icon.setImageResource(iconDrawableId);
                nameText.setText(device.wrapper.deviceName);
                checkBox.setChecked(device.selected);
            }
        }
    }
}
