/*
 * Binds class-detail entries into rows through BaseQuickAdapter, which inflates item_detail_live
 * and calls convert for each item. convert shows the class name and type, then toggles and wires
 * the export-notes link. It hands the teacher image list and the parsed teacher count to
 * showRoundHeadImages, which rebuilds the row's avatar strip.
 */
package com.ixrebex.androidapp.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.ExportNotesActivity;
import com.ixrebex.androidapp.been.MyClassDetailBean;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.utils.DensityUtil;
import com.ixrebex.androidapp.utils.ListUtils;

import java.util.List;

public class RecordRv2Adapter extends BaseQuickAdapter<MyClassDetailBean.ClassList, BaseViewHolder> {

    public RecordRv2Adapter(List<MyClassDetailBean.ClassList> classList) {
        super(R.layout.item_detail_live, classList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final MyClassDetailBean.ClassList item) {

        // The export-notes link is shown only when JiangYiCount is not 0. Its listener is replaced
        // on every bind, so a recycled row always opens its current item.
        if (item.JiangYiCount == 0) {
            helper.getView(R.id.tv_export_notes).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_export_notes).setVisibility(View.VISIBLE);
        }

        helper.getView(R.id.tv_export_notes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击跳转到导出笔记界面
                Intent intent = new Intent(v.getContext(), ExportNotesActivity.class);
                // ClassId goes through Integer.valueOf, so the extra is an Integer, and a
                // non-numeric id throws when the link is tapped.
                intent.putExtra("classid", Integer.valueOf(item.ClassId));
                intent.putExtra("classname", item.ClassName);
                v.getContext().startActivity(intent);
            }
        });

        helper.setText(R.id.tv_class_name, item.ClassName);
        helper.setText(R.id.tv_live_class_type, item.ClassTypeName);
        int teacherNum = 0;
        // A TeacherNum that does not parse leaves the count at 0, so the row still binds but no
        // more icon is added.
        try {
            teacherNum = Integer.parseInt(item.TeacherNum);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        showRoundHeadImages(helper.getView(R.id.ll_teachers), item.TeacherImgs, teacherNum);


    }

    private void showRoundHeadImages(LinearLayout llTeachers, List<MyClassDetailBean.ClassList.TeacherImgs> teacherImgs, int teacherNum) {
        // Rows are recycled, so the strip is cleared before views are added; otherwise avatars
        // from an earlier item would pile up.
        if (llTeachers.getChildCount() > 0) {
            llTeachers.removeAllViews();
        }
        // When ListUtils.isEmpty reports no images, the method returns after clearing, so no more
        // icon is added even if teacherNum is above 3.
        if (ListUtils.isEmpty(teacherImgs)) {
            return;
        }
        // One 30dp avatar with a 15dp right margin is added per image entry, in list order. The
        // number drawn follows the list size, not teacherNum.
        for (int i = 0; i < teacherImgs.size(); i++) {
            ImageView imageView = new ImageView(llTeachers.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(llTeachers.getContext(), 30.0F), DensityUtil.dip2px(llTeachers.getContext(), 30.0F));
            params.rightMargin = DensityUtil.dip2px(llTeachers.getContext(), 15.0F);

            imageView.setLayoutParams(params);

            llTeachers.addView(imageView);
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.defaul_teacher)//加载错误
                    .placeholder(R.drawable.defaul_teacher)//加载中
                    .fitCenter()
                    .circleCrop();//圆形裁剪
            Glide.with(llTeachers.getContext())
                    .load(TGConsts.Imgs_URL + teacherImgs.get(i).ImgUrl)
                    .apply(options)
                    .into(imageView);
        }
        //老师多于3位时追加“更多”图标
        if (teacherNum > 3) {
            // The more icon depends on teacherNum alone. For example, 5 teachers with 3 image
            // entries draw 3 avatars and then the icon, while exactly 3 teachers draw no icon. The
            // icon uses a 10dp margin and a background drawable rather than a Glide load.
            ImageView imageView = new ImageView(llTeachers.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(llTeachers.getContext(), 30.0F), DensityUtil.dip2px(llTeachers.getContext(), 30.0F));
            params.rightMargin = DensityUtil.dip2px(llTeachers.getContext(), 10.0F);
            imageView.setLayoutParams(params);

            llTeachers.addView(imageView);
            imageView.setBackgroundResource(R.drawable.more_teacher);
        }
    }
}
