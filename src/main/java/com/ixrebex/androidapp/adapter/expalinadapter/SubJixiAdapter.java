/*
 * Binds one question page of an answer review: the question text and first image, an options list
 * marking the learner's reply and the correct answer, the correct answer itself, time used,
 * correct rate and a list of explanations. showKaoShiView takes a page view and its index into
 * kaoShiQuestions, a list it inherits from the base adapter. Each call looks up the views again,
 * builds new adapters for both nested lists and fills every text from that question's bean.
 */
package com.ixrebex.androidapp.adapter.expalinadapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseTiKuPagerAdapter;
import com.ixrebex.androidapp.been.TiKuJiXiBean;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.utils.ChoiceUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.List;

public class SubJixiAdapter extends BaseTiKuPagerAdapter<TiKuJiXiBean.ListContainerBean.LstTExamSubjectsBean> {


    public SubJixiAdapter(Context context, List<TiKuJiXiBean.ListContainerBean.LstTExamSubjectsBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void showKaoShiView(View contentView, int position) {
                // Holder only groups the views found during this call. It is never set as a tag,
                // so each call looks the views up again.
                Holder holder =new Holder();
                holder.tv_sub_question_content= contentView.findViewById(R.id.tv_sub_question_content);
                holder.rlv_sub_question_option= contentView.findViewById(R.id.rlv_sub_question_option);
                holder.rl_sub_new_jiexi = contentView.findViewById(R.id.question_jiexi2);
                // The explanation block is made visible with its own background on every page,
                // before the bean is checked for null.
                holder.rl_sub_new_jiexi.setBackgroundColor(context.getResources().getColor(R.color.jiexi));
                holder.rl_sub_new_jiexi.setVisibility(View.VISIBLE);

                holder.tv_right_answer2 = contentView.findViewById(R.id.tv_right_answer2);
                holder.tv_time_use2 = contentView.findViewById(R.id.tv_time_use2);
                holder.tv_orrect_rate2 = contentView.findViewById(R.id.tv_orrect_rate2);
                holder.iv_subImage = contentView.findViewById(R.id.iv_image);
                holder.rlv_jiexi_sub = contentView.findViewById(R.id.rlv_jiexi2);

                // position indexes the inherited question list. A null entry leaves the page with
                // only the explanation block shown and no text filled in.
                TiKuJiXiBean.ListContainerBean.LstTExamSubjectsBean bean = kaoShiQuestions.get(position);
                String explainPoint = bean != null ? bean.getExplainPoint() : null;
                if (bean != null) {
                    String rightAnswer = bean.getRightAnswer();
                    String replyAnswer = bean.getReplyAnswer();
                    final List<String> options = bean.getLstSubjectOptions();
                    String useTime = bean.getUseTime();
                    String correctRate = bean.getCorrectRate();


                    // Outer whitespace is trimmed, then each backslash followed by n in the stored
                    // text becomes a real line break.
                    holder.tv_sub_question_content.setText(bean.getSbjContent().trim().replace("\\n","\n"));
                    List<TiKuJiXiBean.ListContainerBean.LstTExamSubjectsBean.LstImgBeanX> lstImgs = bean.getLstImg();
                    // Only the first image in the list is shown, and its stored path is appended
                    // to the image base URL.
                    if(lstImgs!=null&&lstImgs.size()>0)
                    {
                        //如果有图片，就显示图片
                        String src = lstImgs.get(0).getSrc();
                        addQuestionImages(TGConsts.Imgs_URL+src,holder.iv_subImage);
                    }
                    //选项适配器
                    holder.rlv_sub_question_option.setLayoutManager(new LinearLayoutManager(context));
                    // Each row's letter comes from ChoiceUtils.getChoice for the row index. The
                    // row is styled by comparing that letter with the reply and right-answer
                    // strings captured from the bean.
                    CommonAdapter commonAdapter = new CommonAdapter<String>(context, R.layout.options_item, options) {
                        @Override
                        protected void convert(ViewHolder holder, String s, int position) {
                            TextView tv_choice = holder.getView(R.id.tv_choice);
                            TextView tv_choice_content = holder.getView(R.id.tv_choice_content);
                            String choice = ChoiceUtils.getChoice(position);
                            tv_choice.setText(choice);
                            tv_choice_content.setText(options.get(position));
                            // The reply must equal the letter exactly for the row to get the wrong
                            // style.
                            if(choice.equals(replyAnswer))
                            {
                                //填充错误图片
                                tv_choice.setBackgroundResource(R.drawable.round_wrong_shape);
                                tv_choice.setTextColor(SubJixiAdapter.this.context.getResources().getColor(R.color.color_white));

                            }
                            // This check runs after the reply check, so a reply that is also
                            // correct ends up with the right style. Because contains is used, one
                            // answer string can mark several letters: with a right answer of "AC"
                            // and a reply of "B", the rows lettered B, A and C get the wrong,
                            // right and right styles.
                            if(rightAnswer.contains(choice))
                            {
                                //填充正确图片
                                tv_choice.setBackgroundResource(R.drawable.round_right_shape);
                                tv_choice.setTextColor(SubJixiAdapter.this.context.getResources().getColor(R.color.color_white));

                            }
                        }
                    };
                    LoadMoreWrapper loadMoreWrapper = new LoadMoreWrapper<String>(commonAdapter);
                    holder.rlv_sub_question_option.setAdapter(loadMoreWrapper);
                    holder.tv_right_answer2.setText(rightAnswer);
                    // A time of "0" counts as missing, like null or empty, and shows "--". Any
                    // other value gets a seconds suffix, so "12" shows "12秒".
                    if(useTime!=null&&!TextUtils.isEmpty(useTime)&&!("0".equals(useTime))) {
                        holder.tv_time_use2.setText(useTime + "秒");
                    }else
                    {
                        holder.tv_time_use2.setText("--");
                    }
                    // Unlike the time, a rate of "0" is still shown, as "0%".
                    if(correctRate!=null&&!TextUtils.isEmpty(correctRate)) {
                        holder.tv_orrect_rate2.setText(correctRate + "%");
                    }else
                    {
                        holder.tv_orrect_rate2.setText("--");
                    }

                    //解析适配器
                    List<TiKuJiXiBean.ListContainerBean.LstTExamSubjectsBean.LstExplain> lstSubExplainBean = bean.getLstSubExplainBean();
                    // Vertical scrolling is switched off for the explanation list, so it does not
                    // scroll on its own inside the page.
                    holder.rlv_jiexi_sub.setLayoutManager(new LinearLayoutManager(context){
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    // The explanation adapter receives both the bean's explanation list and the
                    // explain point read before the null check.
                    holder.rlv_jiexi_sub.setAdapter(new BottomSubJiXiAdapter(lstSubExplainBean,explainPoint,context));

                }
    }
     class Holder
    {

        TextView tv_right_answer2,tv_sub_question_content,tv_time_use2,tv_orrect_rate2;
        RecyclerView rlv_sub_question_option,rlv_jiexi_sub;
        RelativeLayout rl_sub_new_jiexi;
        ImageView iv_subImage;
    }
}
