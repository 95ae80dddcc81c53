/*
 * Opens the search page with the searchkey extra as its initial key, logging the key at debug
 * level first.
 */
package zalrenix;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;
import com.tencent.radio.search.ui.SearchFragment;

public class SearchActionHandler implements RadioIntentHandler.ActionDelegate
{

    public SearchActionHandler()
    {
    }

    @Override
    public void performAction(@NonNull AppBaseActivity appbaseactivity, @NonNull Intent intent)
    {
        String searchKey = intent.getStringExtra("searchkey");
        Bundle bundle = new Bundle();
        // A missing searchkey is stored as a null SEARCH_KEY rather than being left out of the
        // bundle.
        bundle.putString("SEARCH_KEY", searchKey);
        Logger3.debug("RadioIntentHandler", (new StringBuilder()).append("start SearchFragment, searchKey=").append(searchKey).toString());
        appbaseactivity.startFragment(SearchFragment.class, bundle, true);
    }
}
