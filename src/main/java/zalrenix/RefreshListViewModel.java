package zalrenix;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

/**
 * State behind a refresh-list layout: the list adapter and the loading flag (selected) that the
 * binding shows as the loading view.
 */
public class RefreshListViewModel
{
	public final RecyclerView.Adapter adapter;
	public final ObservableBoolean selected = new ObservableBoolean(false);

	public RefreshListViewModel(RecyclerView.Adapter adapter)
	{
		this.adapter = adapter;
	}

	/**
	 * Result of a refresh or load-more, handed to the list's refreshComplete attribute.
	 */
	public static class FooterState
	{
		public final boolean success;
		public final boolean hasMore;
		public final String errorMessage;

		public FooterState(boolean success, boolean hasMore, String errorMessage)
		{
			this.success = success;
			this.hasMore = hasMore;
			this.errorMessage = errorMessage;
		}
	}

	/**
	 * What the list's empty view shows: layout, icon, texts and an optional button.
	 */
	public static class EmptyConfig
	{
		public int layoutRes;
		public int imageRes;
		public String title;
		public String subtitle;
		public String buttonText;
		public View.OnClickListener buttonListener;
	}
}
