/*
 * Shows the user's purchased orders and opens an order's web page or cancels the order. Each time
 * the screen comes to the front, refreshData checks the network and asks TGDingDanPresenter for
 * the list. The presenter answers through the IDingDanView callbacks: showProgress/hideProgress,
 * showDingDanList, showCancelOrder, showInfo and exitLogin. One default layout is reused for the
 * no-network, empty-list and logged-out states. btnDefaultState records which of these is showing,
 * so the default button knows whether to reload or open the login screen.
 */
package com.ixrebex.androidapp.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.adapter.DingdanAdapter;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.BaseResult;
import com.ixrebex.androidapp.been.DingDanInfo;
import com.ixrebex.androidapp.contract.TGDingDanContract;
import com.ixrebex.androidapp.customView.CustomDialog;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.presenter.TGDingDanPresenter;
import com.ixrebex.androidapp.utils.TGCommonUtils;
import com.ixrebex.androidapp.utils.TGConfig;
import com.ixrebex.androidapp.utils.startusBarUtils.StatusBarCompat;

import java.util.ArrayList;

/**
 * 已购订单列表界面
 */

public class DingdanListActivity extends BaseActivity implements TGDingDanContract.IDingDanView {
      /**
       * Bound views stay null until ButterKnife.bind runs in onCreate, so nothing may touch them
       * before that call.
       */
      @BindView(R.id.btn_back)
      ImageView btnBack;
      @BindView(R.id.tv_title)
      TextView tvTitle;
      @BindView(R.id.recyclerview)
      XRecyclerView recyclerview;
      @BindView(R.id.iv_default)
      ImageView ivDefault;
      @BindView(R.id.tv_default_title)
      TextView tvDefaultTitle;
      @BindView(R.id.tv_default_msg)
      TextView tvDefaultMsg;
      @BindView(R.id.btn_default)
      Button btnDefault;

      private Context context;// 上下文对象

      /**
       * The adapter is given this same list instance. showDingDanList clears and refills it in
       * place so the adapter sees the new rows; assigning a new list here would leave the adapter
       * on the old one.
       */
      ArrayList<DingDanInfo.OrderList> datas = null;// 数据集
      DingdanAdapter adapter = null;// 订单列表适配器
      private TGDingDanPresenter presenter;// presenter
      private TGCustomProgress progress;// 加载进度框
      private View defaultView;// 默认界面
      /**
       * -1 means the default layout is hidden, 0 no network, 1 empty list, 2 logged out. onClick
       * reads it to decide what the default button does.
       */
      private int btnDefaultState = -1;// 按钮状态标识

      @Override
      protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_dingdan_list);
            // Must run after setContentView, so the ids can be found, and before initView, which
            // uses the bound views.
            ButterKnife.bind(this);
            StatusBarCompat.setStatusBarColor(this, Color.WHITE);// 设置状态栏背景色为白色
            StatusBarCompat.StatusBarLightMode(this);// 设置状态栏文字为深色，即让图标和字变黑色
            context = this;
            initView();

      }

      /**
       * 初始化View
       */
      private void initView() {
            defaultView = findViewById(R.id.layout_default); // 默认界面
            tvTitle.setText(R.string.title_my_dingdan);// 设置标题

            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerview.setLayoutManager(manager);
            // 设置RecyclerView的分隔符
            Drawable divider = ContextCompat.getDrawable(context, R.drawable.divider_thick);
            recyclerview.addItemDecoration(recyclerview.new DividerItemDecoration(divider));
            recyclerview.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
            recyclerview.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
            // Load-more and pull-to-refresh are both off, so the list is reloaded only through
            // refreshData, either from onResume or from the default button.
            recyclerview.setLoadingMoreEnabled(false);
            recyclerview.setPullRefreshEnabled(false);// 禁止下拉刷新


            datas = new ArrayList<>();
            adapter = new DingdanAdapter(context, datas);
            recyclerview.setAdapter(adapter);
            adapter.setOnItemClickListener(new DingdanAdapter.OnRecyclerViewItemClickListener() {
                  @Override
                  public void onPayClick(View view, int position) {
                        // Only State "1", "4" and "0" open the page, each passing its own value as
                        // web_status. For example, State "4" starts TGHtmlActivity with web_status
                        // "4", while any other state does nothing. Switching on a String throws
                        // NullPointerException if State is null.
                        final DingDanInfo.OrderList orderList = datas.get(position);
                        Intent intent = new Intent(context, TGHtmlActivity.class);
                        switch (orderList.State) {
                              case "1":
                                    intent.putExtra("web_uid", TGConfig.getUserTableId());
                                    intent.putExtra("web_orderid", orderList.OrderId);
                                    intent.putExtra("web_status", "1");
                                    startActivity(intent);
                                    break;
                              case "4":
                                    intent.putExtra("web_uid", TGConfig.getUserTableId());
                                    intent.putExtra("web_orderid", orderList.OrderId);
                                    intent.putExtra("web_status", "4");
                                    startActivity(intent);
                                    break;
                              case "0":
                                    intent.putExtra("web_uid", TGConfig.getUserTableId());
                                    intent.putExtra("web_orderid", orderList.OrderId);
                                    intent.putExtra("web_status", "0");
                                    startActivity(intent);
                                    break;
                        }
                  }


                  @Override
                  public void onCancleClick(View view, int position) {
                        final DingDanInfo.OrderList item = datas.get(position);
                        // parseInt throws NumberFormatException when KuaiDiStatus is null or not
                        // numeric. For "1", the detail page opens with web_status "1" whatever the
                        // order's State is; any other number shows the cancel confirmation
                        // instead.
                        if (1 == Integer.parseInt(item.KuaiDiStatus)) {
                              // 物流状态为1时打开订单详情页，不弹出取消对话框
                              Intent intent = new Intent(context, TGHtmlActivity.class);
                              intent.putExtra("web_uid", TGConfig.getUserTableId());// 用户表ID
                              intent.putExtra("web_orderid", item.OrderId);// 订单ID
                              intent.putExtra("web_status", "1");
                              intent.putExtra("logistics", String.valueOf(item.KuaiDiStatus));// 订单物流状态
                              startActivity(intent);
                        } else {
                              CustomDialog.Builder customBuilder = new CustomDialog.Builder(context, 2);
                              customBuilder.setBody("确定取消订单")
                                      .setOKText("确定").setOkOnClickListener(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                          // Only sends the request; the outcome comes back through
                                          // showCancelOrder.
                                          presenter.cancelOrder(item.OrderId);
                                          dialog.dismiss();
                                    }
                              }).setCancleText("取消");

                              customBuilder.creatDialog().show();
                        }
                  }


                  @Override
                  public void onItemClick(View view, int position) {
                        // Uses the same State to web_status mapping as onPayClick.
                        final DingDanInfo.OrderList orderList=datas.get(position);
                        Intent intent = new Intent(context, TGHtmlActivity.class);
                        switch (orderList.State) {
                              case "1":
                                    intent.putExtra("web_uid", TGConfig.getUserTableId());
                                    intent.putExtra("web_orderid", orderList.OrderId);
                                    intent.putExtra("web_status", "1");
                                    startActivity(intent);
                                    break;
                              case "4":
                                    intent.putExtra("web_uid", TGConfig.getUserTableId());
                                    intent.putExtra("web_orderid", orderList.OrderId);
                                    intent.putExtra("web_status", "4");
                                    startActivity(intent);
                                    break;
                              case "0":
                                    intent.putExtra("web_uid", TGConfig.getUserTableId());
                                    intent.putExtra("web_orderid", orderList.OrderId);
                                    intent.putExtra("web_status", "0");
                                    startActivity(intent);
                                    break;
                        }
                        
                  }
            });

            // Created at the end of initView from onCreate, so both exist before onResume makes
            // the first refreshData call.
            presenter = new TGDingDanPresenter(this);
            progress = new TGCustomProgress(this);
      }

      @Override
      protected void onResume() {
            super.onResume();
            // Runs on every return to the front, for example after coming back from TGHtmlActivity
            // or LoginActivity, so cancelled or paid orders show their new state.
            refreshData();// 刷新数据
      }

      @OnClick({R.id.btn_back, R.id.btn_default})
      public void onClick(View view) {
            switch (view.getId()) {
                  case R.id.btn_back:// 返回
                        finish();
                        break;

                  case R.id.btn_default:// 根据按钮标识重新加载界面数据
                        switch (btnDefaultState) {
                              case 0:// 无网络

                                    refreshData();// 重新加载数据
                                    break;

                              // Nothing to do here; showEmptyDefaultLayout hides the button in
                              // this state.
                              case 1:// 数据为空
                                    break;

                              case 2:// 到登录界面
                                    Intent intent = new Intent(context, LoginActivity.class);
                                    intent.putExtra("goToPageType", 0);
                                    startActivity(intent);
                                    break;
                        }
                        break;
            }
      }

      @Override
      public void showProgress() {
            progress.show(context, getString(R.string.progress_loading), true, null);
      }

      @Override
      public void hideProgress() {
            progress.hide();
      }

      @Override
      public void showDingDanList(DingDanInfo result) {
            this.datas.clear();
            // addAll throws NullPointerException if OrderList is null.
            this.datas.addAll(result.OrderList);

            // The empty branch hides the list without calling notifyDataSetChanged, so the adapter
            // may hold stale rows until the next non-empty result.
            if (this.datas.size() == 0) {// 已购列表为空
                  showEmptyDefaultLayout();
            }else{
                  hideDefaultLayout();
                  this.adapter.notifyDataSetChanged();
                  // Needed because every default layout sets the list to GONE, and
                  // hideDefaultLayout does not make it visible again.
                  recyclerview.setVisibility(View.VISIBLE);

            }
      }

      @Override
      public void showCancelOrder(BaseResult result) {
            // The list reloads only when the result is the exact string "true"; any other result
            // leaves it as it is. TextUtils.equals also accepts a null result.
            if (TextUtils.equals("true", result.getResult())) {
                  // Goes to the presenter directly, without the network check that refreshData
                  // performs.
                  presenter.getDingDanListeData();
            }
      }

      @Override
      public void showInfo(String info) {
            Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
      }

      @Override
      public void exitLogin(String message) {
            // true为已经登录过，只是现在退出登录，false为没有登录过
            if (TGConfig.getIsLogin()) {
                  CustomDialog.Builder customBuilder = new CustomDialog.Builder(context, 2);
                  customBuilder.setBody(message)
                               .setCancleText("取消")
                          .setCancleOnClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                      dialog.dismiss();
                                      // Dismissing the login prompt also closes this screen.
                                      finish();
                                }
                          }).setOKText("立即登录").setOkOnClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                              dialog.dismiss();
                              Intent intent = new Intent(context, LoginActivity.class);
                              intent.putExtra("goToPageType", 0);
                              startActivity(intent);
                        }
                  });
                  customBuilder.creatDialog().show();
            } else {
                  // A user who never logged in gets the in-page login prompt instead of a dialog;
                  // btnDefaultState becomes 2, so the default button opens LoginActivity.
                  showExitLoginDefaultLayout();
            }
            // 用户退出登录
            TGConfig.exitToLogin(context, message, 1);
      }

      @Override
      protected void refreshData() {
            if (!TGCommonUtils.isNetworkConnected(this)) {// 网络不可用
                  // The request is skipped completely while offline; the retry button calls
                  // refreshData again.
                  showDefaultLayout();
            } else {
                  hideDefaultLayout();
                  // 请求数据
                  presenter.getDingDanListeData();
            }
      }

      /**
       * 没有网络状态，显示默认界面
       */
      private void showDefaultLayout() {
            // State 0 shows the title, message and retry button, and hides the list.
            btnDefaultState = 0;
            defaultView.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
            tvDefaultMsg.setVisibility(View.VISIBLE);
            btnDefault.setVisibility(View.VISIBLE);
            tvDefaultTitle.setText(R.string.default_no_network_title);
            tvDefaultMsg.setText(R.string.default_no_network_msg);
            btnDefault.setText(R.string.default_no_network_btn);
      }


      /**
       * 数据为空，显示默认界面
       */
      private void showEmptyDefaultLayout() {
            // State 1 hides both the message and the button, so only the empty-list title is seen.
            btnDefaultState = 1;
            defaultView.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
            tvDefaultMsg.setVisibility(View.GONE);
            btnDefault.setVisibility(View.GONE);
            tvDefaultTitle.setText(R.string.default_null_dingdan_title);
            btnDefault.setText(R.string.default_null_btn);
      }

      /**
       * 未登录状态，显示默认界面
       */
      private void showExitLoginDefaultLayout() {
            // State 2 hides the message but keeps the button, which leads to login.
            btnDefaultState = 2;
            defaultView.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
            tvDefaultMsg.setVisibility(View.GONE);
            btnDefault.setVisibility(View.VISIBLE);
            tvDefaultTitle.setText(R.string.to_login_cjs_mess);
            btnDefault.setText(R.string.default_exitlogin_btn);
      }

      /**
       * 隐藏默认界面，显示列表
       */
      private void hideDefaultLayout() {
            // Resets the state and hides the default layout, but leaves the list's visibility
            // unchanged; showDingDanList shows it once data arrives.
            btnDefaultState = -1;
            defaultView.setVisibility(View.GONE);
            tvDefaultMsg.setVisibility(View.GONE);
      }
}
