/*
 * Opens the tapped topic by taking the tid of topics.get(position) from the fragment and passing
 * it to IntentNavigator.openForumTopic.
 */
package app.mall.community;

import android.view.View;
import android.widget.AdapterView;

import app.util.IntentNavigator;

public class TopicItemClickListener implements AdapterView.OnItemClickListener {

    public final ForumDetailFragment fragment;

    public TopicItemClickListener(ForumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        IntentNavigator.openForumTopic(this.fragment.getActivity(), this.fragment.topics.get(position).getTid());
    }
}
