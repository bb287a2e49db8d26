/*
 * A book cover tile whose setData binds one book's cover, name, new badge, read border and lock
 * state. For a locked book, a tap shows a loading dialog and runs request 416 with the book's cid
 * through the hosting activity, with this view as callback. A successful result opens a month or
 * level purchase dialog chosen by the product's cat_id. For an unlocked book, a tap records a
 * click event and opens the book info screen. Every activity call goes through a cast of this
 * view's context, so the tile must be built inside a BaseActivity.
 */
package com.pelbelor.xxxx.aphone.ui.abctime;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.dialog.AbcBuyLevelDialog;
import com.pelbelor.xxxx.aphone.dialog.AbcBuyMonthDialog;
import com.pelbelor.xxxx.aphone.english.activity.abctime.ABCTimeBookInfoActivity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.AbcPayProductEntity;
import com.pelbelor.xxxx.aphone.english.entity.oss.OssEvent;
import com.pelbelor.xxxx.aphone.english.entity.oss.OssEventEntity;
import com.pelbelor.xxxx.aphone.ui.ScaleImageView;
import com.pelbelor.xxxx.aphone.util.abctime.AbcOssUtil;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request2;

public class AbcBookGroupItem extends RelativeLayout implements RequestCallback {

    @ViewInject(R.id.iv_book_cover)
    private SimpleDraweeView coverImage;
    @ViewInject(R.id.tv_book_name)
    private ABCTimeTextView nameView;
    @ViewInject(R.id.iv_book_new)
    private ImageView newIcon;

    @ViewInject(R.id.iv_book_bg_lock)
    private ImageView lockIcon;

    @ViewInject(R.id.iv_book_bg)
    private ScaleImageView bgImage;

    /**
     * This is the last entity passed to setData, and showBuyDialog reads it for the dialog and
     * event fields, so setData must come first.
     */
    private ABCTimeBookEntity book;

    /**
     * Each purchase dialog is built anew and stored here on every showBuyDialog call, replacing
     * the previous one.
     */
    private AbcBuyLevelDialog levelDialog;
    private AbcBuyMonthDialog monthDialog;

    public AbcBookGroupItem(Context context) {
        super(context);
        initViews();
    }

    public AbcBookGroupItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AbcBookGroupItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_book_cover, this, true);
        ViewUtils.inject(this);
    }

    private void showBuyDialog(AbcPayProductEntity payProduct) {
        if (payProduct != null) {
            // A cat_id of 1000 selects the month dialog and any other value the level dialog. Both
            // use layout kind 1 and record the same BUY_DIALOG event with the book id, name and
            // scene plus the product's cat id and name.
            if (payProduct.cat_id == 1000) {
                monthDialog = new AbcBuyMonthDialog.Builder().setPayProduct(payProduct)
                        .setBookEntity(book)
                        .setLayoutKind(1)
                        .build();
                monthDialog.show(activity);

                //埋点
                AbcOssUtil.recordEvent(new OssEventEntity(OssEvent.BUY_DIALOG, "1", book.id + "", book.book_name, null, null, payProduct.cat_id + "", payProduct.cat_name, book.scene));
            } else {
                levelDialog = new AbcBuyLevelDialog.Builder().setPayProduct(payProduct)
                        .setBookEntity(book)
                        .setLayoutKind(1)
                        .build();
                levelDialog.show(activity);

                //埋点
                AbcOssUtil.recordEvent(new OssEventEntity(OssEvent.BUY_DIALOG, "1", book.id + "", book.book_name, null, null, payProduct.cat_id + "", payProduct.cat_name, book.scene));
            }
        }
    }

    @Override
    public void onFailure(Request2 request, String msg) {
        activity.hideLoadingDialog();
        activity.toast(msg);
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        activity.hideLoadingDialog();

        // A false result shows its message. Among successful results only request code 416 is
        // handled, and other codes are ignored.
        if (result.getR()) {
            switch (request.getCode()) {
                case 416:
                    // A null product makes showBuyDialog do nothing.
                    AbcPayProductEntity payProduct = (AbcPayProductEntity) result.getT();
                    showBuyDialog(payProduct);
                    break;
            }
        } else {
            activity.toast(result.getMsg());
        }
    }

    /**
     * Field initializers run after the superclass constructor and before initViews, so getContext
     * is already set here. A context that is not a BaseActivity throws ClassCastException while
     * the tile is being built.
     */
    private BaseActivity activity = (BaseActivity) getContext();

    public void setData(final ABCTimeBookEntity bookEntity) {
        this.book = bookEntity;

        // Only lock == 1 counts as locked. Each call replaces the click listener, so a reused tile
        // takes on the new book's behaviour.
        if (bookEntity.lock == 1) {
            lockIcon.setVisibility(VISIBLE);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.showLoadingDialog();
                    // The result arrives in onSuccess or onFailure on this view.
                    activity.execute(RequestFactory.create(416, bookEntity.cid), AbcBookGroupItem.this);
                }
            });
        } else {
            lockIcon.setVisibility(GONE);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    AbcOssUtil.recordEvent(new OssEventEntity(OssEvent.CLICK_BOOK, "1", bookEntity.id + "", bookEntity.book_name, null, null
                            , bookEntity.cid + "", bookEntity.cat_name, bookEntity.scene));

                    ABCTimeBookInfoActivity.start(getContext(), bookEntity.id);
                }
            });
        }

        // is_new 0 hides the badge, and any other value shows it.
        if (bookEntity.is_new == 0) {
            newIcon.setVisibility(GONE);
        } else {
            newIcon.setVisibility(VISIBLE);
        }


        // is_read 0 selects the unread border, and any other value the read border.
        if (bookEntity.is_read == 0) {
            bgImage.setBackgroundResource(R.drawable.abc_no_read_book_boder);
        }else {
            bgImage.setBackgroundResource(R.drawable.abc_read_book_boder);
        }

        nameView.setText(bookEntity.book_name);

        coverImage.setImageURI(FrescoHelper.parseUriOrEmpty(bookEntity.pic));
    }

}
