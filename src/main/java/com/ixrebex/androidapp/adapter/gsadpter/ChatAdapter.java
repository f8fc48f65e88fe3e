/*
 * Fills the rows of a list view with chat messages. Each row shows the sender's name in grey bold
 * italics, then either a key icon or the message text with its emotion codes rendered, beside an
 * avatar. The adapter reads directly from the list given to its constructor. getView reuses row
 * views through a ViewHolder stored as the view's tag, so every call must reset the icon and
 * avatar it may have set for an earlier item.
 */
package com.ixrebex.androidapp.adapter.gsadpter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.been.gsbeen.ChatItemBeen;
import com.ixrebex.androidapp.customView.EmotionKeyBoard.EmotionUtils;
import com.ixrebex.androidapp.customView.EmotionKeyBoard.SpanStringUtils;

import java.util.List;

public class ChatAdapter extends BaseAdapter {

    /**
     * The caller's list is kept by reference, so changes to it appear once the list view is told
     * the data changed.
     */
    List<ChatItemBeen> datas;
    private Context context;
    public ChatAdapter(List<ChatItemBeen> datas,Context context){
        this.datas = datas;
        this.context = context;
    }
    @Override
    public int getCount() {
        // A null or empty list gives a count of 0, so no rows are requested.
        if (datas!=null&&datas.size()>0)
        return datas.size();
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null when there is no data at all.
        if (datas!=null&&datas.size()>0)
        return datas.get(position);
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row index serves as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its views looked up only when no recycled view is given. A
        // recycled row gets its holder back from the tag.
        if (convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_chat_gs,null);
            holder = new ViewHolder();
            holder.tvChat = convertView.findViewById(R.id.tv_chat);
            holder.ivTouxiang = convertView.findViewById(R.id.iv_touxiang);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        ChatItemBeen item = datas.get(position);
        String chatName = item.getChatName();
        // The builder begins as the name plus a full-width colon. The spans set below rely on
        // exactly this prefix.
        SpannableStringBuilder messageBuilder = new SpannableStringBuilder(chatName).append("：");
        String chatMessage = item.getChatMessage();
        // A message that is exactly "1", "2" or one of the letters A to D in either case shows a
        // matching icon at the right end of the text instead of the message. Such a row reads as
        // the name, the colon and the icon.
        switch (chatMessage) {
            case "1":
                holder.tvChat.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.kou_one, 0);
                break;
            case "2":
                holder.tvChat.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.kou_two, 0);
                break;
            case "A":
            case "a":
                holder.tvChat.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.kou_a, 0);
                break;
            case "B":
            case "b":
                holder.tvChat.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.kou_b, 0);
                break;
            case "C":
            case "c":
                holder.tvChat.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.kou_c, 0);
                break;
            case "D":
            case "d":
                holder.tvChat.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.kou_d, 0);
                break;
            default:
                // The icon is cleared first because a recycled row may still carry one from an
                // earlier item. The message then has its emotion codes converted by EmotionUtils
                // and SpanStringUtils before it is appended.
                holder.tvChat.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                messageBuilder.append(SpanStringUtils.getEmotionContent(context, holder.tvChat, EmotionUtils.getReceiveEmotionString(item.getChatMessage())));
                break;
        }
        //样式拼装
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#bbbbbb"));
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD_ITALIC);
        // The span covers the name plus the full-width colon, so a name of length 3 gives the
        // range 0 to 4.
        messageBuilder.setSpan(colorSpan,0,chatName.length()+ 1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageBuilder.setSpan(styleSpan,0,chatName.length()+ 1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvChat.setText(messageBuilder);
        //头像图片显示
        //头像处理
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            RequestOptions options = new RequestOptions();
            // The built-in portrait shows while the avatar loads or if the load fails, and the
            // result is cropped to a circle.
            options.placeholder(R.drawable.head_portrait).error(R.drawable.head_portrait).fitCenter().circleCrop();
            // Tied to the view, so a recycled row's earlier load is cancelled.
            Glide.with(context).load(item.getImgUrl()).apply(options).into(holder.ivTouxiang);
        } else {
            // Without an image URL, the values 0 to 4 pick one of five built-in portraits, after
            // a load that a recycled row still has is cancelled. Any other value leaves the image
            // the view already had.
            Glide.with(context).clear(holder.ivTouxiang);
            switch (item.getTouXiang()) {
                case 0:
                    holder.ivTouxiang.setImageResource(R.drawable.portrait_chat1);
                    break;
                case 1:
                    holder.ivTouxiang.setImageResource(R.drawable.portrait_chat2);
                    break;
                case 2:
                    holder.ivTouxiang.setImageResource(R.drawable.portrait_chat3);
                    break;
                case 3:
                    holder.ivTouxiang.setImageResource(R.drawable.portrait_chat4);
                    break;
                case 4:
                    holder.ivTouxiang.setImageResource(R.drawable.portrait_chat5);
                    break;
            }
        }
        return convertView;
    }
    class ViewHolder{


        TextView tvChat;

        ImageView ivTouxiang;

    }
}
