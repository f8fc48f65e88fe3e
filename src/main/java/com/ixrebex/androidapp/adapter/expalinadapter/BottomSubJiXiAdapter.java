/*
 * Fills explanation rows for a sub-question in the explanation view; CollectionSubAdapter creates
 * it with each sub-question's LstExplain list, and businessLogic sets the title, content and first
 * image for each item.
 */
package com.ixrebex.androidapp.adapter.expalinadapter;

import android.content.Context;

import com.ixrebex.androidapp.base.BaseBottomjiXiAdapter;
import com.ixrebex.androidapp.been.TiKuJiXiBean;
import com.ixrebex.androidapp.http.TGConsts;

import java.util.List;

/**
 * Description:解析页面解析的适配器
 */
public class BottomSubJiXiAdapter extends BaseBottomjiXiAdapter {

    /**
     * Takes the list first and the context last, then reorders them for the base constructor.
     */
    public BottomSubJiXiAdapter(List<TiKuJiXiBean.ListContainerBean.LstTExamSubjectsBean.LstExplain> lstSubExplainBean, String explainPoint, Context context) {
        super(context, lstSubExplainBean, explainPoint);
    }

    @Override
    public void businessLogic(int position, ItemViewHolder holder, Object data) {
        TiKuJiXiBean.ListContainerBean.LstTExamSubjectsBean.LstExplain lstExplain = (TiKuJiXiBean.ListContainerBean.LstTExamSubjectsBean.LstExplain) data;
        String explainTitle = lstExplain.getExplainTitle();
        String explainContent = lstExplain.getExplainContent();
        List<TiKuJiXiBean.ListContainerBean.LstTExamSubjectsBean.LstExplain.ExplainImgBean> explainImg = lstExplain.getExplainImg();
        // Only the first image is loaded, from TGConsts.Imgs_URL plus its src.
        if (explainImg != null&&explainImg.size()>0) {
            TiKuJiXiBean.ListContainerBean.LstTExamSubjectsBean.LstExplain.ExplainImgBean explainImgBean = explainImg.get(0);
            addQuestionImages(TGConsts.Imgs_URL + explainImgBean.getSrc(), holder.iv_jiexi);
        }
        holder.tv_jiexi.setText(explainTitle);
        // Unlike the sibling adapters the content is not trimmed here; only literal backslash-n
        // pairs become newlines.
        holder.tv_jiexi_content.setText(explainContent.replace("\\n", "\n"));
    }
}
