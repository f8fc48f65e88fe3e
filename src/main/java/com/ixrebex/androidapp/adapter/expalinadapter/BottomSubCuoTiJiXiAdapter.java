/*
 * Fills explanation rows for sub-questions nested under a scrolling question in the wrong-question
 * data. The base adapter passes each item to businessLogic, which expects the nested
 * LstTExamSubjectsBean.LstExplainBean type and sets the title, the trimmed content with literal
 * backslash-n turned into newlines, and the first explanation image when present.
 */
package com.ixrebex.androidapp.adapter.expalinadapter;

import android.content.Context;

import com.ixrebex.androidapp.base.BaseBottomjiXiAdapter;
import com.ixrebex.androidapp.been.TiKuKaoShiBean;
import com.ixrebex.androidapp.http.TGConsts;

import java.util.List;

/**
 * Description:滚动子条目的解析适配器
 */
public class BottomSubCuoTiJiXiAdapter extends BaseBottomjiXiAdapter {
    public BottomSubCuoTiJiXiAdapter(Context context, List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean.LstExplainBean> explains, String explainPoint) {
        super(context, explains, explainPoint);
    }

    @Override
    public void businessLogic(int position, ItemViewHolder holder, Object data) {
        // The cast ties this adapter to the element type its constructor accepts; any other
        // element type throws ClassCastException here.
        TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean.LstExplainBean explainBean = (TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean.LstExplainBean) data;
        String explainTitle = explainBean.getExplainTitle();
        String explainContent = explainBean.getExplainContent();
        holder.tv_jiexi.setText(explainTitle);
        String content = explainContent.trim().replace("\\n", "\n");
        holder.tv_jiexi_content.setText(content);
        List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean.LstExplainBean.ExplainImgBean> explainImg = explainBean.getExplainImg();
        // Images after the first are ignored, and a null or empty list loads nothing.
        if (explainImg != null && explainImg.size() > 0) {
            TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean.LstExplainBean.ExplainImgBean explainImgBean = explainImg.get(0);
            addQuestionImages(TGConsts.Imgs_URL + explainImgBean.getSrc(), holder.iv_jiexi);
        }
    }
}
