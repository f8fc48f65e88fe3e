/*
 * Shows the picked media as a grid of thumbnails, followed by one add tile while fewer than
 * selectMax are picked. setList stores the caller's list by reference, so the delete button's
 * removal shrinks that same list. Taps on the add tile go to the listener given to the
 * constructor. Taps on a thumbnail go to the optional item listener with the row's current
 * position.
 */
package com.ixrebex.androidapp.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;
import com.ixrebex.androidapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片网格，末尾为添加按钮（最多 3 张），点删除移除
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.Holder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;
    /**
     * Cap on pictures; once list.size() reaches it, the add tile is no longer counted or shown.
     */
    private int selectMax = 3;
    private Context context;
    private List<LocalMedia> list = new ArrayList<>();
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        this.context = context;
        this.mOnAddPicClickListener = listener;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the add tile while below the cap: 2 picked gives 3 items, 3 picked
        // gives exactly 3 with no add tile.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the index just past the last picture is the add tile; when the list is full that
        // index is never requested because getItemCount leaves it out.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // Both view types use the same layout, so a recycled holder may have shown either kind;
        // each branch therefore sets the image, the delete visibility and the click listener
        // itself.
        if (getItemViewType(position) == TYPE_ADD) {
            holder.image.setImageResource(R.drawable.ic_add_image);
            holder.delete.setVisibility(View.GONE);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        // The compressed file is used when the media is marked compressed, otherwise the original
        // path.
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        // If decodeFile cannot read the path it returns null, and the ImageView is then cleared.
        holder.image.setImageBitmap(BitmapFactory.decodeFile(path));
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The live position is read at click time rather than the bound position, because
                // earlier deletions shift indexes; NO_POSITION and the add tile's index are
                // ignored.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    // A full refresh is used because removing one picture renumbers every later
                    // item and can bring the add tile back.
                    notifyDataSetChanged();
                }
            }
        });
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView image, delete;

        Holder(View v) {
            super(v);
            image = v.findViewById(R.id.iv_image);
            delete = v.findViewById(R.id.iv_delete);
        }
    }
}
