/*
 * Renders a chat conversation and plays its voice messages. Each message gets a left or right
 * layout by comparing its uid with the signed-in user read at construction, and one of four
 * bodies, text, image, voice or node card, is shown with a tap handler built from the adapter and
 * the message. Voice playback is shared state: the single player field and the handler are set up
 * by playVoice, started in onPrepared and torn down by stopVoice, which both onCompletion and a
 * second tap call. Progress goes to recordListener, which callers assign directly.
 */
package app.cart.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.activity.message.ChatActivity;
import com.zallano.mobile.bean.MessageContent;
import com.zallano.mobile.bean.UserInfo;
import com.zallano.mobile.view.UserAvatarView;

import java.util.List;

import app.callback.EventListener;
import app.util.ImageUrls;
import app.util.TimeFormatUtil;
import app.util.ToastUtil;

/**
 * 聊天消息列表：自己的消息在右，对方在左。type 为会话类型（0 个人，2 企业）；
 * 消息类型 0 文字，1 图片，2 语音，3 节点卡片
 */
public class MessageAdapter extends BaseAdapter implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    /**
     * Callback for a tap on a time header, given an int send time.
     */
    public interface TimeListener {
        void onTimeClick(int sendTime);
    }

    /**
     * Receives playback progress in seconds; every stopVoice call sends 0.
     */
    public interface RecordListener {
        void onDurationChanged(long sec);
    }

    /**
     * Holds every view either chat layout may contain; both layouts are searched with the same
     * ids.
     */
    private class ViewHolder {
        public TextView time;
        public UserAvatarView avatar;
        public TextView content;
        public ImageView image;
        public TextView voice;
        public View nodeLayout;
        public ImageView nodeImage;
        public TextView nodeTitle;
    }

    /** 两条消息间隔超过 5 分钟时显示时间 */
    public static final int TIME_GAP = 300;

    public Context context;
    public List<MessageContent> messages;
    /**
     * Signed-in user taken once in the constructor; it is not read again, so rows keep the side
     * chosen for that user.
     */
    public UserInfo currentUser;
    public int type;
    public TimeListener timeListener;
    public RecordListener recordListener;
    public EventListener actionListener;
    /**
     * The one active voice player, or null when nothing plays; MessageVoiceClickListener tests it
     * to choose between stop and play.
     */
    public MediaPlayer player;
    /**
     * Created on the thread that builds the adapter, so posted tick tasks run on that thread's
     * looper.
     */
    public Handler handler = new Handler();

    public MessageAdapter(Context context, List<MessageContent> messages, int type) {
        this.context = context;
        this.messages = messages;
        this.type = type;
        this.currentUser = YMApplication.getInstance().getUserInfo();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Two view types make the list hand back only rows of the same side as convertView, which the
     * holder reuse below depends on.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // 1 for messages sent by the current user, drawn with the right layout; 0 for everyone
        // else.
        return messages.get(position).getUid() == currentUser.getUid() ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    getItemViewType(position) == 1 ? R.layout.item_chat_right : R.layout.item_chat_left, parent, false);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.avatar = (UserAvatarView) convertView.findViewById(R.id.iv_avatar);
            holder.content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.image = (ImageView) convertView.findViewById(R.id.iv_image);
            holder.voice = (TextView) convertView.findViewById(R.id.tv_voice);
            holder.nodeLayout = convertView.findViewById(R.id.ll_node);
            holder.nodeImage = (ImageView) convertView.findViewById(R.id.iv_node_image);
            holder.nodeTitle = (TextView) convertView.findViewById(R.id.tv_node_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MessageContent message = messages.get(position);
        // Shows a time header on the first message and whenever the gap to the previous one
        // exceeds TIME_GAP; for example send times 1000 then 1301 give 301 and show it, while 1000
        // then 1300 give exactly 300 and hide it.
        if (position == 0 || message.getSend_time() - messages.get(position - 1).getSend_time() > TIME_GAP) {
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(TimeFormatUtil.formatTime(message.getSend_time()));
            holder.time.setOnClickListener(new MessageTimeClickListener(this, message));
        } else {
            holder.time.setVisibility(View.GONE);
        }

        // User type is passed as 0 whatever the sender is; the size 40 matches the notification
        // list.
        holder.avatar.setUser(message.getUid(), 0, 40);
        holder.avatar.setOnClickListener(new MessageUserClickListener(this, message));

        // All four bodies are hidden first, since a recycled row may still show the body of the
        // message it held before.
        holder.content.setVisibility(View.GONE);
        holder.image.setVisibility(View.GONE);
        holder.voice.setVisibility(View.GONE);
        holder.nodeLayout.setVisibility(View.GONE);
        if (message.getType() == ChatActivity.TYPE_IMAGE) {
            holder.image.setVisibility(View.VISIBLE);
            Glide.with(context).load(message.getFile_url()).into(holder.image);
            holder.image.setOnClickListener(new MessageFileClickListener(this, message));
        } else if (message.getType() == ChatActivity.TYPE_VOICE) {
            holder.voice.setVisibility(View.VISIBLE);
            holder.voice.setText("语音 " + message.getDuration() + "''");
            holder.voice.setOnClickListener(new MessageVoiceClickListener(this, message));
        } else if (message.getType() == ChatActivity.TYPE_NODE) {
            holder.nodeLayout.setVisibility(View.VISIBLE);
            holder.nodeTitle.setText(message.getContent());
            Glide.with(context).load(ImageUrls.getThumbUrlOf(message.getNode_image()))
                    .placeholder(R.drawable.ic_launcher)
                    .into(holder.nodeImage);
            holder.nodeLayout.setOnClickListener(new MessageProductClickListener(this, message));
        } else {
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(message.getContent());
            holder.content.setOnLongClickListener(new MessageCopyListener(this, message));
        }
        return convertView;
    }

    /**
     * 播放语音消息，播放中每秒通过 recordListener 报告已播放的秒数，结束时报告 0
     */
    public void playVoice(MessageContent message) {
        // Any earlier playback is stopped first, so at most one message plays and its pending
        // ticks are dropped.
        stopVoice();
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        try {
            player.setDataSource(message.getFile_url());
            // Preparation runs in the background; onPrepared starts playback once it finishes.
            player.prepareAsync();
        } catch (Exception e) {
            ToastUtil.showToast(context, "语音播放失败");
            stopVoice();
        }
    }

    public void stopVoice() {
        // Clears every pending tick on this handler, so no progress arrives after a stop.
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
            player = null;
        }
        if (recordListener != null) {
            recordListener.onDurationChanged(0);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        // VoiceTickTask is posted with this adapter only after start, so ticks begin with real
        // playback.
        handler.post(new VoiceTickTask(this));
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // End of playback takes the same teardown path as a manual stop, so the listener sees 0
        // either way.
        stopVoice();
    }
}
