/*
 * Shows one post with up to four pictures, its author, like and comment counts, and a paged
 * comment list, and lets the signed-in user like it, comment on it or reply to a comment. onCreate
 * binds the annotated views, initView reads the post from intent extras, builds a picture header
 * and starts the first comment and liker loads, and initRefresh wires pull-to-refresh and
 * load-more. Every server call goes through HttpClientManager.postRequest, with Gson-parsed
 * replies updating views in callbacks. A Handler given to the comment adapter switches the shared
 * input box into reply mode. After a successful like, leaving returns position, count and like
 * flag as the result.
 */
package com.jalvevo.wanna.activity.buyersshow.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.buyersshow.GPreviewBuilder;
import com.jalvevo.wanna.activity.buyersshow.adapter.BuyersshowCommentAdapter;
import com.jalvevo.wanna.activity.buyersshow.adapter.HorizontalListViewAdapter;
import com.jalvevo.wanna.activity.buyersshow.bean.BuyersShowCommentBean;
import com.jalvevo.wanna.activity.buyersshow.bean.BuyersShowFunctionBean;
import com.jalvevo.wanna.activity.buyersshow.bean.PraiseListBean;
import com.jalvevo.wanna.activity.buyersshow.bean.SubmitCommentsBean;
import com.jalvevo.wanna.activity.buyersshow.bean.ThumbBean;
import com.jalvevo.wanna.activity.buyersshow.enitity.ThumbViewInfo;
import com.jalvevo.wanna.activity.buyersshow.view.HorizontalListView;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpClientManager;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.CreationClothing.CustomizationCircleImageView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 买家秀评论详情页
 */

@Instrumented
public class BuyersShowCommentDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Picture URLs split from the comma-separated "url" extra. Arrays.asList gives a fixed-size
     * list backed by the split array.
     */
    private List<String> picList = new ArrayList<>();
    private TextView tv_buyers_show_name;//名字
    private TextView tv_buyers_show_time;//时间
    private TextView tv_describe;//评论内容
    private ImageView iv_one, iv_two, iv_three, iv_four, iv_five, iv_six, iv_seven, iv_eight, iv_nine, iv_ten;
    private Intent intent;
    private CustomizationCircleImageView circleImageView;//头像
    @BindView(R.id.buyers_show_comment_titlebar)
    TitleBarWithAnim buyers_show_comment_titlebar;
    private BuyersshowCommentAdapter buyersshowCommentAdapter;
    @BindView(R.id.xlv_buyers_show_comment)
    ListView xlv_buyers_show_comment;
    /**
     * Like count as text, taken from the intent. It is never changed here, so a successful like
     * always derives praisecount from this original value.
     */
    private String praiseCount;
    /**
     * Like count shown after a successful like (praiseCount plus one). It is also returned to the
     * caller and stays null until then.
     */
    private String praisecount;
    /**
     * Comment count text from the intent. It must parse as an int when a comment response arrives,
     * because it is incremented by one there.
     */
    private String commentsCount;
    private LinearLayout ll_comments_count, ll_praise_count, rl_like;
    private TextView praise_count, comments_count, tv_point;
    private HorizontalListView fl_like_show_person;
    private String buyerShowId;
    private TextView tv_show_like_person;
    private ImageView iv_prais;
    @BindView(R.id.btn_send_comment)
    Button btn_send_comment;
    @BindView(R.id.edit_comment)
    EditText edit_comment;
    private String memberId;
    /**
     * "Y" when the post was already liked on entry. It must be non-null, since initView calls
     * equals on it.
     */
    private String isPraise;
    private String replyName;
    private String replyId;
    /**
     * True once the adapter's message selects a comment to answer. The send button then calls
     * sendReplyComment with replyId. Only a tap on ll_comments_count sets it back to false.
     */
    private boolean isReply;
    private HorizontalListViewAdapter horizontalListViewAdapter;
    /**
     * Shared by every picture click: each click clears it and refills it with all post URLs before
     * opening the preview.
     */
    private ArrayList<ThumbViewInfo> mThumbViewInfoList = new ArrayList<>();
    /**
     * Like flag put in the result bundle. It becomes "Y" when a like succeeds.
     */
    public String ISPRAISE = "N";
    public String ISCOMMENT = null;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private BuyersShowCommentBean buyersShowCommentBean;
    @BindView(R.id.ll_comment_send)
    LinearLayout ll_comment_send;
    @BindView(R.id.btn_send_reply)
    Button btn_send_reply;
    @BindView(R.id.edit_reply)
    EditText edit_reply;
    @BindView(R.id.ll_reply)
    LinearLayout ll_reply;
    private BuyersShowFunctionBean buyersShowFunctionBean;
    /**
     * 1-based page most recently requested. Load-more asks for page + 1 and then advances it.
     * Refresh and sending a comment or reply reset it to 1.
     */
    private int page = 1;
    /**
     * Page size sent with every comment request, both first page and load-more.
     */
    private int rows = 10;
    private int pages;
    /**
     * Set only after a successful like. The back arrow and the back key put a result only when it
     * is true.
     */
    private boolean Ispraise = false;
    /**
     * Caller's "position" extra, returned unchanged in the result bundle. It defaults to 1000 when
     * the extra is absent.
     */
    private int mPosition;
    /**
     * Gets the same picList object once per picture, so lists.get(0) is the full URL list that
     * every header case and preview reads.
     */
    private ArrayList<List<String>> lists = new ArrayList<>();
    /**
     * Header layout selector from the "type" extra. Cases 1 to 4 show that many pictures in the
     * header.
     */
    private int type;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10:
                    // Message 10 enters reply mode. Its bundle carries a display name for the hint
                    // and the id that sendReplyComment later uses.
                    isReply = true;
                    Bundle bundle = msg.getData();
                    // String.valueOf turns a missing key into the text "null" rather than a null
                    // reference, so the indexOf calls below cannot throw.
                    replyName = String.valueOf(bundle.getString("name"));
                    replyId = String.valueOf(bundle.getString("id"));
                    LogUtil.e("replyName====>" + replyName);
                    LogUtil.e("replyName====>" + replyId);
                    // A name such as "A回复B" contains the reply marker, so only the part before the
                    // first "回" is kept and the hint becomes "回复A". A plain name "A" also gives
                    // "回复A".
                    if (replyName.indexOf("回复") != -1) {
                        edit_comment.setHint("回复" + replyName.substring(0, replyName.indexOf("回")));
                    } else {
                        edit_comment.setHint("回复" + replyName);
                    }
                    // Focuses the input box and opens the keyboard after onFocusChange's 100 ms
                    // delay.
                    onFocusChange(true);
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_detail_buyers_show_layout);
        // Must run before initView, which uses the bound title bar, list and input box.
        ButterKnife.bind(this);
        initView();
        initRefresh();
    }

    private void initView() {
        // Empty result intent. It is filled with the like state only when leaving after a
        // successful like.
        intent = new Intent();
        // The adapter gets the handler so a tapped comment can post message 10 back to this
        // screen.
        buyersshowCommentAdapter = new BuyersshowCommentAdapter(this, handler);
        horizontalListViewAdapter = new HorizontalListViewAdapter(this);
        String icon = getIntent().getStringExtra("icon");
        String name = getIntent().getStringExtra("name");
        String time = getIntent().getStringExtra("time");
        praiseCount = getIntent().getStringExtra("praiseCount");
        commentsCount = getIntent().getStringExtra("commentsCount");
        String describe = getIntent().getStringExtra("describe");
        String url = getIntent().getStringExtra("url");
        memberId = getIntent().getStringExtra("memberId");
        buyerShowId = getIntent().getStringExtra("buyerShowId");
        isPraise = getIntent().getStringExtra("isPraise");
        mPosition = getIntent().getIntExtra("position", 1000);
        type = getIntent().getIntExtra("type", 0);
        LogUtil.e("ispraise----->" + isPraise);
        LogUtil.e("mPosition----->" + mPosition);
        buyers_show_comment_titlebar.setTitle("评论");
        buyers_show_comment_titlebar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a like made here, the result carries position, new count and "Y" before
                // finishing. Otherwise the screen simply finishes with no result set.
                if (Ispraise) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", mPosition);
                    bundle.putString("praisecount", praisecount);
                    bundle.putString("ISPRAISE", ISPRAISE);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    finish();
                }
            }
        });
        // The "url" extra must be non-null. For example, "a,b,c" becomes [a, b, c].
        picList = Arrays.asList(url.split(","));
        // With three URLs this adds the same three-item list three times. Only index 0 is ever
        // read.
        for (int i = 0; i < picList.size(); i++) {
            lists.add(picList);
            LogUtil.e("ssss>" + lists.get(0).get(0));
        }
        // Only types 1 to 4 assign the header views used after the switch, such as ll_praise_count
        // and praise_count. Each case reads as many entries from lists.get(0) as it shows images,
        // so type n needs at least n URLs.
        switch (type) {
            case 1:
                // Inflated without a parent and added as a list header, so the post scrolls
                // together with its comments.
                View viewHeadOne = LayoutInflater.from(this).inflate(R.layout.item_recyclerview_one_head_layout, null);
                xlv_buyers_show_comment.addHeaderView(viewHeadOne);
                iv_one = (ImageView) viewHeadOne.findViewById(R.id.iv_one_pic);
                circleImageView = (CustomizationCircleImageView) viewHeadOne.findViewById(R.id.buyers_show_person_center_avatar_iv);
                tv_buyers_show_name = (TextView) viewHeadOne.findViewById(R.id.tv_buyers_show_name);
                tv_buyers_show_time = (TextView) viewHeadOne.findViewById(R.id.tv_buyers_show_time);
                tv_describe = (TextView) viewHeadOne.findViewById(R.id.tv_describe);
                ll_praise_count = (LinearLayout) viewHeadOne.findViewById(R.id.ll_praise_count);
                ll_comments_count = (LinearLayout) viewHeadOne.findViewById(R.id.ll_comments_count);
                rl_like = (LinearLayout) viewHeadOne.findViewById(R.id.rl_like);
                iv_prais = (ImageView) viewHeadOne.findViewById(R.id.iv_praise);
                fl_like_show_person = (HorizontalListView) viewHeadOne.findViewById(R.id.fl_like_show_person);
                tv_show_like_person = (TextView) viewHeadOne.findViewById(R.id.tv_show_like_person);
                praise_count = (TextView) viewHeadOne.findViewById(R.id.praise_count);
                comments_count = (TextView) viewHeadOne.findViewById(R.id.comments_count);
                tv_point = (TextView) viewHeadOne.findViewById(R.id.tv_point);
                ImageDownloader.getInstance(BuyersShowCommentDetailsActivity.this).displayImage(lists.get(0).get(0), iv_one);
                // Opens the preview over every post picture, not only those shown in the header,
                // starting at this image's index 0.
                iv_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mThumbViewInfoList.clear();
                        for (int i = 0; i < lists.get(0).size(); i++) {
                            ThumbViewInfo item = new ThumbViewInfo(lists.get(0).get(i));
                            mThumbViewInfoList.add(item);
                        }
                        GPreviewBuilder.from(BuyersShowCommentDetailsActivity.this)
                                .setData(mThumbViewInfoList)
                                .setCurrentIndex(0)
                                .setType(GPreviewBuilder.IndicatorType.Dot)
                                .start();
                    }
                });
                break;
            case 2:
                View viewHeadTwo = LayoutInflater.from(this).inflate(R.layout.item_recyclerview_two_head_layout, null);
                xlv_buyers_show_comment.addHeaderView(viewHeadTwo);
                iv_two = (ImageView) viewHeadTwo.findViewById(R.id.iv_one_pic);
                iv_three = (ImageView) viewHeadTwo.findViewById(R.id.iv_two_pic);
                circleImageView = (CustomizationCircleImageView) viewHeadTwo.findViewById(R.id.buyers_show_person_center_avatar_iv);
                tv_buyers_show_name = (TextView) viewHeadTwo.findViewById(R.id.tv_buyers_show_name);
                tv_buyers_show_time = (TextView) viewHeadTwo.findViewById(R.id.tv_buyers_show_time);
                tv_describe = (TextView) viewHeadTwo.findViewById(R.id.tv_describe);
                ll_praise_count = (LinearLayout) viewHeadTwo.findViewById(R.id.ll_praise_count);
                ll_comments_count = (LinearLayout) viewHeadTwo.findViewById(R.id.ll_comments_count);
                rl_like = (LinearLayout) viewHeadTwo.findViewById(R.id.rl_like);
                iv_prais = (ImageView) viewHeadTwo.findViewById(R.id.iv_praise);
                fl_like_show_person = (HorizontalListView) viewHeadTwo.findViewById(R.id.fl_like_show_person);
                tv_show_like_person = (TextView) viewHeadTwo.findViewById(R.id.tv_show_like_person);
                praise_count = (TextView) viewHeadTwo.findViewById(R.id.praise_count);
                comments_count = (TextView) viewHeadTwo.findViewById(R.id.comments_count);
                tv_point = (TextView) viewHeadTwo.findViewById(R.id.tv_point);
                ImageDownloader.getInstance(BuyersShowCommentDetailsActivity.this).displayImage(lists.get(0).get(0), iv_two);
                // Case 2 reads index 1 as well, so the url extra must hold at least two entries.
                ImageDownloader.getInstance(BuyersShowCommentDetailsActivity.this).displayImage(lists.get(0).get(1), iv_three);
                iv_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mThumbViewInfoList.clear();
                        for (int i = 0; i < lists.get(0).size(); i++) {
                            ThumbViewInfo item = new ThumbViewInfo(lists.get(0).get(i));
                            mThumbViewInfoList.add(item);
                        }
                        GPreviewBuilder.from(BuyersShowCommentDetailsActivity.this)
                                .setData(mThumbViewInfoList)
                                .setCurrentIndex(0)
                                .setType(GPreviewBuilder.IndicatorType.Dot)
                                .start();
                    }
                });
                iv_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mThumbViewInfoList.clear();
                        for (int i = 0; i < lists.get(0).size(); i++) {
                            ThumbViewInfo item = new ThumbViewInfo(lists.get(0).get(i));
                            mThumbViewInfoList.add(item);
                        }
                        // The second header image opens the preview at index 1. The other cases
                        // use the same list with their own image's index.
                        GPreviewBuilder.from(BuyersShowCommentDetailsActivity.this)
                                .setData(mThumbViewInfoList)
                                .setCurrentIndex(1)
                                .setType(GPreviewBuilder.IndicatorType.Dot)
                                .start();
                    }
                });
                break;
            case 3:
                View viewHeadThree = LayoutInflater.from(this).inflate(R.layout.item_recyclerview_three_head_layout, null);
                xlv_buyers_show_comment.addHeaderView(viewHeadThree);
                iv_four = (ImageView) viewHeadThree.findViewById(R.id.iv_one_pic);
                iv_five = (ImageView) viewHeadThree.findViewById(R.id.iv_two_pic);
                iv_six = (ImageView) viewHeadThree.findViewById(R.id.iv_three_pic);
                circleImageView = (CustomizationCircleImageView) viewHeadThree.findViewById(R.id.buyers_show_person_center_avatar_iv);
                tv_buyers_show_name = (TextView) viewHeadThree.findViewById(R.id.tv_buyers_show_name);
                tv_buyers_show_time = (TextView) viewHeadThree.findViewById(R.id.tv_buyers_show_time);
                tv_describe = (TextView) viewHeadThree.findViewById(R.id.tv_describe);
                ll_praise_count = (LinearLayout) viewHeadThree.findViewById(R.id.ll_praise_count);
                ll_comments_count = (LinearLayout) viewHeadThree.findViewById(R.id.ll_comments_count);
                rl_like = (LinearLayout) viewHeadThree.findViewById(R.id.rl_like);
                iv_prais = (ImageView) viewHeadThree.findViewById(R.id.iv_praise);
                fl_like_show_person = (HorizontalListView) viewHeadThree.findViewById(R.id.fl_like_show_person);
                tv_show_like_person = (TextView) viewHeadThree.findViewById(R.id.tv_show_like_person);
                praise_count = (TextView) viewHeadThree.findViewById(R.id.praise_count);
                comments_count = (TextView) viewHeadThree.findViewById(R.id.comments_count);
                tv_point = (TextView) viewHeadThree.findViewById(R.id.tv_point);
                ImageDownloader.getInstance(BuyersShowCommentDetailsActivity.this).displayImage(lists.get(0).get(0), iv_four);
                ImageDownloader.getInstance(BuyersShowCommentDetailsActivity.this).displayImage(lists.get(0).get(1), iv_five);
                // Case 3 needs at least three URLs. Indexes 0 to 2 fill the three images in order.
                ImageDownloader.getInstance(BuyersShowCommentDetailsActivity.this).displayImage(lists.get(0).get(2), iv_six);
                iv_four.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mThumbViewInfoList.clear();
                        for (int i = 0; i < lists.get(0).size(); i++) {
                            ThumbViewInfo item = new ThumbViewInfo(lists.get(0).get(i));
                            mThumbViewInfoList.add(item);
                        }
                        GPreviewBuilder.from(BuyersShowCommentDetailsActivity.this)
                                .setData(mThumbViewInfoList)
                                .setCurrentIndex(0)
                                .setType(GPreviewBuilder.IndicatorType.Dot)
                                .start();
                    }
                });
                iv_five.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mThumbViewInfoList.clear();
                        for (int i = 0; i < lists.get(0).size(); i++) {
                            ThumbViewInfo item = new ThumbViewInfo(lists.get(0).get(i));
                            mThumbViewInfoList.add(item);
                        }
                        GPreviewBuilder.from(BuyersShowCommentDetailsActivity.this)
                                .setData(mThumbViewInfoList)
                                .setCurrentIndex(1)
                                .setType(GPreviewBuilder.IndicatorType.Dot)
                                .start();
                    }
                });
                iv_six.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mThumbViewInfoList.clear();
                        for (int i = 0; i < lists.get(0).size(); i++) {
                            ThumbViewInfo item = new ThumbViewInfo(lists.get(0).get(i));
                            mThumbViewInfoList.add(item);
                        }
                        GPreviewBuilder.from(BuyersShowCommentDetailsActivity.this)
                                .setData(mThumbViewInfoList)
                                .setCurrentIndex(2)
                                .setType(GPreviewBuilder.IndicatorType.Dot)
                                .start();
                    }
                });
                break;
            case 4:
                View viewHeadFour = LayoutInflater.from(this).inflate(R.layout.item_recyclerview_four_head_layout, null);
                xlv_buyers_show_comment.addHeaderView(viewHeadFour);
                iv_seven = (ImageView) viewHeadFour.findViewById(R.id.iv_one_pic);
                iv_eight = (ImageView) viewHeadFour.findViewById(R.id.iv_two_pic);
                iv_nine = (ImageView) viewHeadFour.findViewById(R.id.iv_three_pic);
                iv_ten = (ImageView) viewHeadFour.findViewById(R.id.iv_four_pic);
                circleImageView = (CustomizationCircleImageView) viewHeadFour.findViewById(R.id.buyers_show_person_center_avatar_iv);
                tv_buyers_show_name = (TextView) viewHeadFour.findViewById(R.id.tv_buyers_show_name);
                tv_buyers_show_time = (TextView) viewHeadFour.findViewById(R.id.tv_buyers_show_time);
                tv_describe = (TextView) viewHeadFour.findViewById(R.id.tv_describe);
                ll_praise_count = (LinearLayout) viewHeadFour.findViewById(R.id.ll_praise_count);
                ll_comments_count = (LinearLayout) viewHeadFour.findViewById(R.id.ll_comments_count);
                rl_like = (LinearLayout) viewHeadFour.findViewById(R.id.rl_like);
                iv_prais = (ImageView) viewHeadFour.findViewById(R.id.iv_praise);
                fl_like_show_person = (HorizontalListView) viewHeadFour.findViewById(R.id.fl_like_show_person);
                tv_show_like_person = (TextView) viewHeadFour.findViewById(R.id.tv_show_like_person);
                praise_count = (TextView) viewHeadFour.findViewById(R.id.praise_count);
                comments_count = (TextView) viewHeadFour.findViewById(R.id.comments_count);
                tv_point = (TextView) viewHeadFour.findViewById(R.id.tv_point);
                ImageDownloader.getInstance(BuyersShowCommentDetailsActivity.this).displayImage(lists.get(0).get(0), iv_seven);
                ImageDownloader.getInstance(BuyersShowCommentDetailsActivity.this).displayImage(lists.get(0).get(1), iv_eight);
                ImageDownloader.getInstance(BuyersShowCommentDetailsActivity.this).displayImage(lists.get(0).get(2), iv_nine);
                // Case 4 reads indexes 0 to 3, so at least four URLs are needed.
                ImageDownloader.getInstance(BuyersShowCommentDetailsActivity.this).displayImage(lists.get(0).get(3), iv_ten);
                iv_seven.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mThumbViewInfoList.clear();
                        for (int i = 0; i < lists.get(0).size(); i++) {
                            ThumbViewInfo item = new ThumbViewInfo(lists.get(0).get(i));
                            mThumbViewInfoList.add(item);
                        }
                        GPreviewBuilder.from(BuyersShowCommentDetailsActivity.this)
                                .setData(mThumbViewInfoList)
                                .setCurrentIndex(0)
                                .setType(GPreviewBuilder.IndicatorType.Dot)
                                .start();
                    }
                });
                iv_eight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mThumbViewInfoList.clear();
                        for (int i = 0; i < lists.get(0).size(); i++) {
                            ThumbViewInfo item = new ThumbViewInfo(lists.get(0).get(i));
                            mThumbViewInfoList.add(item);
                        }
                        GPreviewBuilder.from(BuyersShowCommentDetailsActivity.this)
                                .setData(mThumbViewInfoList)
                                .setCurrentIndex(1)
                                .setType(GPreviewBuilder.IndicatorType.Dot)
                                .start();
                    }
                });
                iv_nine.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mThumbViewInfoList.clear();
                        for (int i = 0; i < lists.get(0).size(); i++) {
                            ThumbViewInfo item = new ThumbViewInfo(lists.get(0).get(i));
                            mThumbViewInfoList.add(item);
                        }
                        GPreviewBuilder.from(BuyersShowCommentDetailsActivity.this)
                                .setData(mThumbViewInfoList)
                                .setCurrentIndex(2)
                                .setType(GPreviewBuilder.IndicatorType.Dot)
                                .start();
                    }
                });
                iv_ten.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mThumbViewInfoList.clear();
                        for (int i = 0; i < lists.get(0).size(); i++) {
                            ThumbViewInfo item = new ThumbViewInfo(lists.get(0).get(i));
                            mThumbViewInfoList.add(item);
                        }
                        GPreviewBuilder.from(BuyersShowCommentDetailsActivity.this)
                                .setData(mThumbViewInfoList)
                                .setCurrentIndex(3)
                                .setType(GPreviewBuilder.IndicatorType.Dot)
                                .start();
                    }
                });
                break;
        }
        // All three views share onClick below, which chooses its action by view id.
        ll_praise_count.setOnClickListener(this);
        btn_send_comment.setOnClickListener(this);
        ll_comments_count.setOnClickListener(this);
        ImageDownloader.getInstance(BuyersShowCommentDetailsActivity.this).displayImage(icon, circleImageView);
        tv_buyers_show_name.setText(name);
        // time must hold at least ten characters. A value shaped like yyyy-MM-dd HH:mm:ss displays
        // as yyyy-MM-dd.
        tv_buyers_show_time.setText(time.substring(0, 10));
        tv_describe.setText(describe);
        // praiseCount must be non-null. The equals call below and the increment in thumbRequest
        // both depend on it.
        praise_count.setText(praiseCount + "");
        comments_count.setText(commentsCount + "");
        if (isPraise.equals("Y")) {
            iv_prais.setImageResource(R.drawable.ispraise_select);
        }
        // With zero likes the liker row is hidden. Otherwise it shows the intent count with the
        // "人" suffix until getPraiseList replaces it with the liker list size.
        if (praiseCount.equals("0")) {
            rl_like.setVisibility(View.GONE);
        } else {
            rl_like.setVisibility(View.VISIBLE);
            tv_show_like_person.setText(praiseCount + "人");
        }
        // The first comment page and the liker list load in parallel. Each fills its views only
        // when its callback runs.
        listComment(1, UserAccountStore.get().getMemberId());
        getPraiseList();
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reloads page 1 and resets the counter. finishRefresh runs immediately, so the
                // spinner closes before the response arrives.
                listComment(1, UserAccountStore.get().getMemberId());
                page = 1;
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                LogUtil.e("=---->" + page);
                LogUtil.e("=---->" + buyerShowId);
                JSONObject jsonpObject = new JSONObject();
                try {
                    jsonpObject.put("page", (page + 1));
                    jsonpObject.put("rows", rows);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                HttpClientManager.postRequest(InterfaceConstants.BUYERS_SHOW_GET_COMMENTS.replace("buyerShowId", buyerShowId), jsonpObject.toString(), new HttpClientManager.HttpCallback() {
                    @Override
                    public void onResponse(String responseString, Headers headers) {
                        BuyersShowCommentBean buyersShowCommentBean = new Gson().fromJson(responseString, BuyersShowCommentBean.class);
                        LogUtil.e("----->pinglun" + buyersShowCommentBean.getReturnData().size());
                        // The new page goes through addDatas before redraw. An empty page is how
                        // the end of the list shows up, with the "no more data" toast.
                        buyersshowCommentAdapter.addDatas(buyersShowCommentBean);
                        buyersshowCommentAdapter.notifyDataSetChanged();
                        if (buyersShowCommentBean.getReturnData().isEmpty()) {
                            Toast.makeText(BuyersShowCommentDetailsActivity.this, "没有更多数据啦", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Request request, String failReason) {
                        LogUtil.e("----error" + failReason.toString());
                        // Any failure shows the same "no more data" message as an empty page.
                        Toast.makeText(BuyersShowCommentDetailsActivity.this, "没有更多数据啦", Toast.LENGTH_SHORT).show();
                    }
                });
                // The counter advances when the request is sent, whatever its outcome.
                page++;
                // Like refresh, load-more closes its indicator without waiting for the callback.
                refreshlayout.finishLoadmore();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_praise_count:
                // Liking is attempted only when CommonMethodUtils.isLogined reports a signed-in
                // user.
                if (CommonMethodUtils.isLogined(mContext)) {
                    thumbRequest();
                }
                break;
            case R.id.btn_send_comment:
                // Empty text is rejected before the login check, so no request is built for a
                // blank comment.
                if (TextUtils.isEmpty(edit_comment.getText().toString())) {
                    Toast.makeText(this, "请输入评论内容", Toast.LENGTH_SHORT).show();
                } else {
                    if (CommonMethodUtils.isLogined(mContext)) {
                        // The same input box serves both modes. isReply, set by message 10,
                        // decides which request is sent.
                        if (isReply == true) {
                            sendReplyComment();
                        } else {
                            commentRequest();
                        }
                    }
                }
                break;
            case R.id.ll_comments_count:
                // Tapping the comment count leaves reply mode, clears the text and restores the
                // plain hint.
                edit_comment.setText("");
                edit_comment.setHint("想说点什么");
                isReply = false;
                break;
        }
    }

    /**
     * Posts a like for the signed-in account. The account and post ids fill the URL placeholders
     * and are also put in the JSON body.
     */
    private void thumbRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("memberId", UserAccountStore.get().getMemberId());
            LogUtil.e("memberId---->" + memberId);
            jsonObject.put("buyerShowId", buyerShowId);
            LogUtil.e("buyerShowId---->" + buyerShowId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.e("----url--->" + InterfaceConstants.BUYERS_SHOW_LIKE.replace("memberId", UserAccountStore.get().getMemberId()).replace("buyerShowId", buyerShowId));
        // The URL comes from the constant with its "memberId" and "buyerShowId" tokens replaced by
        // the account id and post id.
        HttpClientManager.postRequest(InterfaceConstants.BUYERS_SHOW_LIKE.replace("memberId", UserAccountStore.get().getMemberId()).replace("buyerShowId", buyerShowId), jsonObject.toString(), new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                ThumbBean bean = new Gson().fromJson(responseString, ThumbBean.class);
                LogUtil.e("responseString--->" + new Gson().toJson(responseString));
                iv_prais.setImageResource(R.drawable.ispraise_select);
                // With praiseCount "5" this gives "6". It is always computed from the intent
                // value, not from the number currently shown.
                praisecount = (Integer.parseInt(praiseCount) + 1) + "";
                praise_count.setText(praisecount + "");
                ISPRAISE = "Y";
                // From here on, leaving the screen returns the like state to the caller.
                Ispraise = true;
                Toast.makeText(mContext, "点赞成功", Toast.LENGTH_SHORT).show();
                // Reloads the liker list so its avatars and count include the new like. rl_like is
                // shown even when it was hidden for zero likes.
                getPraiseList();
                rl_like.setVisibility(View.VISIBLE);
                horizontalListViewAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Request request, String failReason) {
                LogUtil.e("responseString error--->" + failReason.toString());
                // Only this exact failure text is shown to the user. Any other failure is just
                // logged.
                if (failReason.toString().equals("已经赞过了")) {
                    Toast.makeText(mContext, "已经赞过了", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    /**
     * Posts the input text as a new comment on the post, using the signed-in account id in the
     * URL.
     */
    private void commentRequest() {
        String conmment = edit_comment.getText().toString();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("evaluateContent", conmment);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClientManager.postRequest(InterfaceConstants.BUYERS_SHOW_COMMENTS.replace("memberId", UserAccountStore.get().getMemberId()).replace("buyerShowId", buyerShowId), jsonObject.toString(), new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                Gson gson = new Gson();
                SubmitCommentsBean submitCommentsBean = gson.fromJson(responseString, SubmitCommentsBean.class);
                // Return code 200 only controls the success toast and clearing the text. The count
                // update and reload below run on every parsed response.
                if (submitCommentsBean.getReturnCode() == 200) {
                    Toast.makeText(BuyersShowCommentDetailsActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                    edit_comment.setText("");
                }
                ISCOMMENT = "1";
                // For example, "3" becomes "4" and is shown at once.
                commentsCount = (Integer.parseInt(commentsCount) + 1) + "";
                comments_count.setText(commentsCount + "");
                // Reloads the first page so the new comment appears, and resets paging to match.
                listComment(1, null);
                page = 1;
            }

            @Override
            public void onFailure(Request request, String failReason) {
                LogUtil.e("Error----" + failReason.toString());
                Toast.makeText(BuyersShowCommentDetailsActivity.this, "评论失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getPraiseList() {
        // Requests the post's likers with no body.
        HttpClientManager.postRequest(InterfaceConstants.BUYERS_SHOW_PRAISE.replace("buyerShowId", buyerShowId), null, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                PraiseListBean praiseListBean = new Gson().fromJson(responseString, PraiseListBean.class);
                // The shown count becomes the liker list size, replacing the intent count set in
                // initView.
                tv_show_like_person.setText(praiseListBean.getReturnData().size() + "人");
                // tv_point becomes visible at seven or more likers and is never hidden again here.
                if (praiseListBean.getReturnData().size() > 6) {
                    tv_point.setVisibility(View.VISIBLE);
                }
                horizontalListViewAdapter.setPraiseListBean(praiseListBean);
                // Setting the adapter again on every load makes the row rebuild from the new data.
                fl_like_show_person.setAdapter(horizontalListViewAdapter);
            }

            @Override
            public void onFailure(Request request, String failReason) {
                LogUtil.e("xxxxxx--->" + failReason.toString());
            }
        });
    }

    /**
     * Loads a page of comments and replaces the adapter's whole data with it. The list is reset
     * through setAdapter on both success and failure.
     */
    private void listComment(int page, String memberId) {
        LogUtil.e("page--------->" + page);
        JSONObject jsonpObject = new JSONObject();
        try {
            jsonpObject.put("page", page);
            jsonpObject.put("rows", rows);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.e("Comment---?" + InterfaceConstants.BUYERS_SHOW_GET_COMMENTS.replace("buyerShowId", buyerShowId) + "?memberId=" + memberId);
        // The URL appends the signed-in account id as a memberId query parameter.
        HttpClientManager.postRequest(InterfaceConstants.BUYERS_SHOW_GET_COMMENTS.replace("buyerShowId", buyerShowId) + "?memberId=" + UserAccountStore.get().getMemberId(), jsonpObject.toString(), new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                buyersShowCommentBean = new Gson().fromJson(responseString, BuyersShowCommentBean.class);
                Log.e("TAG", "comment====>" + responseString.toString());
                buyersshowCommentAdapter.setBuyersShowCommentBean(buyersShowCommentBean);
                xlv_buyers_show_comment.setAdapter(buyersshowCommentAdapter);
            }

            @Override
            public void onFailure(Request request, String failReason) {
                LogUtil.e("----error" + failReason);
                // On failure an empty bean is installed, so the list shows no comment rows instead
                // of keeping earlier ones.
                BuyersShowCommentBean buyersShowCommentBean = new BuyersShowCommentBean();
                List<BuyersShowCommentBean.ReturnDataBean> returnData = new ArrayList<>();
                buyersShowCommentBean.setReturnData(returnData);
                buyersshowCommentAdapter.setBuyersShowCommentBean(buyersShowCommentBean);
                xlv_buyers_show_comment.setAdapter(buyersshowCommentAdapter);
            }
        });
        ++page;
    }

    /**
     * 回复评论
     */

    private void sendReplyComment() {
        // The reply text comes from the same box as new comments, where message 10 changed only
        // the hint.
        String replyConmment = edit_comment.getText().toString();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("evaluateContent", replyConmment);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // TextUtils.equals also treats two nulls as equal. When the account id matches replyId,
        // the request is blocked with a "can't reply to yourself" message.
        if (TextUtils.equals(UserAccountStore.get().getMemberId(), replyId)) {
            Toast.makeText(this, "自己不能回复自己哦~", Toast.LENGTH_SHORT).show();
        } else {
            // replyId fills the "evalutionId" token and the account id fills "memberId".
            HttpClientManager.postRequest(InterfaceConstants.BUYERS_SHOW_REPLY_COMMENT.replace("memberId", UserAccountStore.get().getMemberId()).replace("evalutionId", replyId), jsonObject.toString(), new HttpClientManager.HttpCallback() {
                @Override
                public void onResponse(String responseString, Headers headers) {
                    LogUtil.e("回复responseString==>" + responseString.toString());
                    Gson gson = new Gson();
                    SubmitCommentsBean submitCommentsBean = gson.fromJson(responseString, SubmitCommentsBean.class);
                    // A 200 clears the text and restores the plain hint. isReply stays true, so
                    // the next send is still a reply until ll_comments_count is tapped.
                    if (submitCommentsBean.getReturnCode() == 200) {
                        Toast.makeText(BuyersShowCommentDetailsActivity.this, "回复成功", Toast.LENGTH_SHORT).show();
                        edit_comment.setText("");
                        edit_comment.setHint("想说点什么");
                    }
                    // The list and paging are reset after any parsed response.
                    listComment(1, null);
                    page = 1;
                }

                @Override
                public void onFailure(Request request, String failReason) {
                    // Reply failures are only logged, with no message shown.
                    LogUtil.e("回复Error==>" + failReason.toString());
                }
            });
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // After a like, only the result is set here. The back key then still goes through
                // super.onKeyDown's default handling.
                if (Ispraise) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", mPosition);
                    bundle.putString("praisecount", praisecount);
                    bundle.putString("ISPRAISE", ISPRAISE);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                } else {
                    // Without a like, finish is called directly, and the call still falls through
                    // to super below.
                    finish();
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a touch-down checks whether to hide the keyboard. The event is then dispatched
        // normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = this.getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                onFocusChange(false);
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // Reached when no view in the window consumed the event, the same order Activity's own
        // dispatch uses.
        return onTouchEvent(ev);
    }

    /**
     * Delays the keyboard change by 100 ms on a new Handler bound to the calling thread's looper.
     * Both callers run on the main thread.
     */
    private void onFocusChange(boolean hasFocus) {
        final boolean isFocus = hasFocus;
        (new Handler()).postDelayed(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) edit_comment.getContext().getSystemService(INPUT_METHOD_SERVICE);
                if (isFocus) {
                    edit_comment.requestFocus();
                    // toggleSoftInput flips the keyboard's current state right after focus is
                    // placed on the input box.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                } else {
                    // Hiding uses the input box's window token, so it works whichever view
                    // currently holds focus.
                    imm.hideSoftInputFromWindow(edit_comment.getWindowToken(), 0);
                }
            }

        }, 100);
    }

    /**
     * 判断点击位置是否在输入框区域之外，是则需要隐藏软键盘
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // getCurrentFocus may be null, and focused views that are not EditText never trigger
        // hiding.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            // The box is enlarged by 50 px left and up, then 120 px in width and 300 px in height.
            // An input at (100, 1000) sized 400×80 gives left 50, top 950, right 570 and bottom
            // 1330.
            int left = leftTop[0] - 50;
            int top = leftTop[1] - 50;
            int bottom = top + v.getHeight() + 300;
            int right = left + v.getWidth() + 120;

            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                // A touch anywhere outside that enlarged box hides the keyboard.
                return true;
            }

        }
        // 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在EditView上，和用户用轨迹球选择其他的焦点
        return false;
    }


}
