/*
 * Fills one explanation row from list-level TiKuJiXiBean explanations: businessLogic, called by
 * the base adapter per item, casts it to LstExplainBean, sets the title and newline-converted
 * content, and loads the first image when there is one.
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
public class BottomJiXiAdapter extends BaseBottomjiXiAdapter {

    /**
     * explainPoint goes only to the base adapter; nothing in this class reads it.
     */
    public BottomJiXiAdapter(Context context, List<TiKuJiXiBean.ListContainerBean.LstExplainBean> explains, String explainPoint) {
        super(context, explains, explainPoint);
    }

    @Override
    public void businessLogic(int position, ItemViewHolder holder, Object data) {
        TiKuJiXiBean.ListContainerBean.LstExplainBean explainBean = (TiKuJiXiBean.ListContainerBean.LstExplainBean) data;
        String explainTitle = explainBean.getExplainTitle();
        String explainContent = explainBean.getExplainContent();
        holder.tv_jiexi.setText(explainTitle);
        String content = explainContent.trim().replace("\\n", "\n");
        holder.tv_jiexi_content.setText(content);
        List<TiKuJiXiBean.ListContainerBean.LstExplainBean.ExplainImgBean> explainImg = explainBean.getExplainImg();
        // A null or empty image list leaves iv_jiexi untouched; otherwise only index 0 is loaded,
        // prefixed with TGConsts.Imgs_URL.
        if (explainImg != null && explainImg.size() > 0) {
            TiKuJiXiBean.ListContainerBean.LstExplainBean.ExplainImgBean explainImgBean = explainImg.get(0);
            addQuestionImages(TGConsts.Imgs_URL + explainImgBean.getSrc(), holder.iv_jiexi);
        }

    }
}
