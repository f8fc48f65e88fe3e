/*
 * Fills one explanation row for the wrong-question data: the base adapter calls businessLogic with
 * each item, which must be a TiKuKaoShiBean LstExplainBean or the cast fails, and the title,
 * content and first explanation image are put into the row's views.
 */
package com.ixrebex.androidapp.adapter.expalinadapter;

import android.content.Context;

import com.ixrebex.androidapp.base.BaseBottomjiXiAdapter;
import com.ixrebex.androidapp.been.TiKuKaoShiBean;
import com.ixrebex.androidapp.http.TGConsts;

import java.util.List;

/**
 * Description:解析页面解析的适配器
 */
public class BottomCuoTiJiXiAdapter extends BaseBottomjiXiAdapter {

    public BottomCuoTiJiXiAdapter(Context context, List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstExplainBean> explains, String explainPoint) {
        super(context, explains, explainPoint);
    }


    @Override
    public void businessLogic(int position, ItemViewHolder holder, Object data) {
        TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstExplainBean explainBean = (TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstExplainBean) data;
        String explainTitle = explainBean.getExplainTitle();
        String explainContent = explainBean.getExplainContent();
        List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstExplainBean.ExplainImgBean> explainImg = explainBean.getExplainImg();
        holder.tv_jiexi.setText(explainTitle);
        // Trims the content and turns each literal backslash-n pair into a real newline so
        // multi-line explanations break into lines.
        String content = explainContent.trim().replace("\\n", "\n");
        holder.tv_jiexi_content.setText(content);
        // Only the first image is loaded, from TGConsts.Imgs_URL plus its src; a null or empty
        // list loads nothing.
        if (explainImg != null && explainImg.size() > 0) {
            TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstExplainBean.ExplainImgBean explainImgBean = explainImg.get(0);
            addQuestionImages(TGConsts.Imgs_URL + explainImgBean.getSrc(), holder.iv_jiexi);
        }
    }
}
