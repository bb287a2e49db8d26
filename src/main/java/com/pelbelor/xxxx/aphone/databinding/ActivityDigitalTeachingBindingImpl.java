/*
 * Binds a teaching-book screen to two variables, an activity and a BookInfo, and sends three view
 * clicks back to that activity. Setters record which variable changed as bits in mDirtyFlags and
 * request a rebind. executeBindings later snapshots and clears those bits, derives texts, an icon,
 * a cover image and a visibility from the book, and writes them into the views. Click handling
 * reads the current activity and book when the click happens, so neither has to be set before the
 * listeners are attached. Bits 0x1, 0x2 and 0x4 mark the activity, the book and a full refresh;
 * higher bits record which side of each condition the current pass took.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.teach.DigitalTeachingActivity;
import com.pelbelor.xxxx.aphone.common.entity.teach.BookInfo;
import com.pelbelor.xxxx.aphone.common.util.ImageBindingAdapter;
import com.pelbelor.xxxx.aphone.generated.callback.ClickListener;
import com.pelbelor.xxxx.aphone.ui.LoadingLayout;

import java.util.Locale;

/**
 * Also serves as the ClickCallback for three ClickListener instances, each created with its own
 * source id.
 */
public class ActivityDigitalTeachingBindingImpl extends ActivityDigitalTeachingBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expression take slots 9 to 15 of the 16-slot array that
        // mapBindings fills. The lower slots hold the views this class reads or writes directly,
        // such as bindings[0] for the root and bindings[1] for the back button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.plat_tv_right, 10);
        sViewsWithIds.put(R.id.tabLayout, 11);
        sViewsWithIds.put(R.id.loadingLayout, 12);
        sViewsWithIds.put(R.id.view_book_header, 13);
        sViewsWithIds.put(R.id.coverImgLayout, 14);
        sViewsWithIds.put(R.id.rv_content, 15);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageButton backButton;
    @NonNull
    private final RoundedImageView iconImage;
    @NonNull
    private final LinearLayout lyBottom;
    // click listeners
    @Nullable
    private final View.OnClickListener callback2;
    @Nullable
    private final View.OnClickListener callback1;
    @Nullable
    private final View.OnClickListener callback3;

    public ActivityDigitalTeachingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 16-entry array. The private constructor then casts
        // each slot to its view type, so a layout whose views differ in type would throw
        // ClassCastException here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityDigitalTeachingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (RoundedImageView) bindings[2]
            , (FrameLayout) bindings[14]
            , (LoadingLayout) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (RecyclerView) bindings[15]
            , (CommonTabLayout) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (RelativeLayout) bindings[13]
            , (TextView) bindings[8]
            );
        // Each bound view's tag is cleared once the view has been found.
        this.btn.setTag(null);
        this.coverImg.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.iconImage = (RoundedImageView) bindings[3];
        this.iconImage.setTag(null);
        this.lyBottom = (LinearLayout) bindings[6];
        this.lyBottom.setTag(null);
        this.name.setTag(null);
        this.tvStudyCount.setTag(null);
        this.viewContinueLearn.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        callback2 = new ClickListener(this, 2);
        // Source ids 1, 2 and 3 select the case in _internalCallbackOnClick. executeBindings
        // attaches them to the back button, btn and viewContinueLearn.
        callback1 = new ClickListener(this, 1);
        callback3 = new ClickListener(this, 3);
        // Sets only the 0x4 bit, so the first pass attaches the listeners and binds the book views
        // even while mBook is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending 0x1 or 0x2 bit. This loses
                // nothing, because 0x4 also passes every 0x6 check in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x1 bit left by setAct alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 2 go to setAct and setBook, and an object of the wrong type throws
        // ClassCastException at the cast. Any other id leaves the state untouched and returns
        // false.
        if (1 == variableId) {
            setAct((DigitalTeachingActivity) variable);
        }
        else if (2 == variableId) {
            setBook((BookInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAct(@Nullable DigitalTeachingActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            // Bit 0x1 triggers a rebind, but no check in executeBindings tests it; the activity is
            // read only when a click is handled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setBook(@Nullable BookInfo Book) {
        this.mBook = Book;
        synchronized(this) {
            // Bit 0x2 passes the 0x6 checks, so a new book recomputes every derived view value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks a binding dirty.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case copies mAct and mBook into locals first, so its null checks and its calls see
        // the same references.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Act
                DigitalTeachingActivity Act = mAct;
                // Act != null
                boolean actJavaLangObjectNull = false;



                actJavaLangObjectNull = (Act) != (null);
                // With no activity set, the back click does nothing.
                if (actJavaLangObjectNull) {


                    Act.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Act
                DigitalTeachingActivity Act = mAct;
                // Book != null
                boolean bookJavaLangObjectNull = false;
                // Book
                BookInfo Book = mBook;



                bookJavaLangObjectNull = (Book) != (null);
                if (bookJavaLangObjectNull) {


                    // Book.permission == 1
                    boolean bookPermission1 = false;

                    // Permission 1 goes to skipToVip, and any other value, 0 and 2 included, goes
                    // to skipToPay. With no book nothing happens. A book with no activity set is
                    // also ignored, because each branch checks the activity on its own.
                    bookPermission1 = (((Book.permission)) == (1));
                    if (bookPermission1) {

                        if (Act != null) {
                            Act.skipToVip();
                        }
                    } else {
                        if (Act != null) {
                            Act.skipToPay();
                        }
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // Act
                DigitalTeachingActivity Act = mAct;
                // Act != null && Book != null
                boolean actAndBookNotNull = false;
                // Book
                BookInfo Book = mBook;


                // Both must be set; studyRecord is passed through without a check of its own.
                actAndBookNotNull = (Act != null) && (Book != null);
                if (actAndBookNotNull) {


                    Act.skipToStudy(Book.studyRecord);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock. A setter that runs during this
            // pass sets fresh bits and requests another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Book
        BookInfo Book = mBook;
        // Book.permission
        int bookPermission = 0;
        // Book.studyCount
        int bookStudyCount = 0;
        // Book.name
        String bookName = null;
        // Book.cover_img_url
        String bookCoverImgUrl = null;
        // Book.permission == 0
        boolean bookPermission0 = false;
        // Book.permission == 1
        boolean bookPermission1 = false;
        // Book.permission == 2
        boolean bookPermission2 = false;
        // Book.studyCount >= 10000
        boolean bookStudyCount10000 = false;
        // Book.ifPay == 1
        boolean bookIfPay1 = false;
        // String.format(Locale.CHINA, "%s人已经学习", studyCount)
        String stringFormatLocaleCHINAFStudyCount人已经学习 = null;
        // String.format(Locale.CHINA, "%.1f万人已经学习", studyCount * 1.0f / 10000)
        String stringFormatLocaleCHINAFStudyCountF1万人已经学习 = null;
        // Book.studyCount >= 10000 ? String.format(Locale.CHINA, "%.1f万人已经学习", ...) : String.format(Locale.CHINA, "%s人已经学习", ...)
        String bookStudyCount10000StringFormatLocaleCHINAFStudyCountF1万人已经学习StringFormatLocaleCHINAFStudyCount人已经学习 = null;
        // Book.permission == 1 ? @drawable/ic_coaching_vip : @drawable/ic_coaching_money
        Drawable bookPermission1IcCoachingVipIcCoachingMoney = null;
        // Book.permission == 0 ? @drawable/ic_coaching_free : (Book.permission == 1 ? @drawable/ic_coaching_vip : @drawable/ic_coaching_money)
        Drawable bookPermission0IcCoachingFreeIcCoachingVipIcCoachingMoney = null;
        // Book.permission == 2 ? "立即付费":""
        String bookPermission2PTenor = null;
        // Book.permission == 1 ? "立即开通" : (Book.permission == 2 ? "立即付费":"")
        String bookPermission1StrNowVipBookPermission2PTenor = null;
        // Book.permission == 0 ? true : Book.ifPay == 1
        boolean bookPermission0BookIfPay1 = true;
        // Book.permission == 0 || Book.ifPay == 1 ? View.GONE : View.VISIBLE
        int bookPermission0BookIfPay1ViewGONEViewVISIBLE = 0;

        // Runs on a book change or a full refresh. With a null book every value read keeps its
        // default: permission 0, count 0, and a null name and URL.
        if ((dirtyFlags & 0x6L) != 0) {
            if (Book != null) {
                // read Book.name
                bookName = Book.name;
                // read Book.permission
                bookPermission = Book.permission;
                // read Book.studyCount
                bookStudyCount = Book.studyCount;
                // read Book.cover_img_url
                bookCoverImgUrl = Book.cover_img_url;
            }

            // read Book.permission == 0
            bookPermission0 = (bookPermission) == (0);
            // read Book.permission == 1
            bookPermission1 = (bookPermission) == (1);
            // read Book.studyCount >= 10000
            bookStudyCount10000 = (bookStudyCount) >= (10000);
            if((dirtyFlags & 0x6L) != 0) {
                if(bookPermission0) {
                        // 0x10000 and 0x1000 mark a free book, that is permission 0. In the else
                        // branch, 0x8000 and 0x800 request the ifPay read and the vip-or-money
                        // icon below.
                        dirtyFlags |= 0x11000L;
                }
                else {
                        dirtyFlags |= 0x8800L;
                }
            }
            // Runs only for a book that is not free: 0x400 picks the vip icon and 0x200 the money
            // icon.
            if((dirtyFlags & 0x800L) != 0) {
                if(bookPermission1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(bookPermission1) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        // 0x2000 means permission is not 1, so the button text falls through to
                        // the permission 2 test further down.
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                // 0x40 selects the ten-thousands format and 0x20 the plain count, so only the
                // needed string gets formatted.
                if(bookStudyCount10000) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // ifPay is read only when permission is not 0; a free book hides the bottom bar whatever
        // ifPay holds.
        if ((dirtyFlags & 0x8000L) != 0) {
            // read Book.ifPay == 1
            bookIfPay1 = ((Book != null) ? Book.ifPay : 0) == 1;
        }
        // Example: studyCount 9999 is below 10000 and prints as 9999 followed by the suffix.
        if((dirtyFlags & 0x20L) != 0) {
            // read String.format(Locale.CHINA, "%s人已经学习", studyCount)
            stringFormatLocaleCHINAFStudyCount人已经学习 = (String.format(Locale.CHINA, "%s人已经学习", bookStudyCount));
        }
        // Example: studyCount 12345 gives 12345 * 1.0f / 10000 = 1.2345, which %.1f prints as 1.2
        // before the 万 suffix.
        if((dirtyFlags & 0x40L) != 0) {
            // read String.format(Locale.CHINA, "%.1f万人已经学习", studyCount * 1.0f / 10000)
            stringFormatLocaleCHINAFStudyCountF1万人已经学习 = (String.format(Locale.CHINA, "%.1f万人已经学习", bookStudyCount * 1.0f / 10000));
        }
        // Loaded from the icon view's own context, and only when the book is not free.
        if ((dirtyFlags & 0x800L) != 0) {
            // read Book.permission == 1 ? @drawable/ic_coaching_vip : @drawable/ic_coaching_money
            bookPermission1IcCoachingVipIcCoachingMoney = AppCompatResources.getDrawable(iconImage.getContext(),
                    (bookPermission1) ? (R.drawable.ic_coaching_vip) : (R.drawable.ic_coaching_money));
        }
        // Reached only when permission is not 1. Permission 2 gets the pay text, and any other
        // value gets an empty string; a null book, read as permission 0, therefore leaves the
        // button text empty.
        if((dirtyFlags & 0x2000L) != 0) {
            // read Book.permission == 2
            bookPermission2 = (bookPermission) == (2);
            if((dirtyFlags & 0x2000L) != 0) {
                if(bookPermission2) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read Book.permission == 2 ? "立即付费":""
            bookPermission2PTenor = (bookPermission2) ? ("立即付费") : ("");
        }

        // Combines the partial results. A free book gets the free icon, permission 1 gets the
        // activate text, and the count text is the variant chosen by the 10000 threshold.
        if ((dirtyFlags & 0x6L) != 0) {
            // read Book.studyCount >= 10000 ? ... : ...
            bookStudyCount10000StringFormatLocaleCHINAFStudyCountF1万人已经学习StringFormatLocaleCHINAFStudyCount人已经学习 = (bookStudyCount10000) ? stringFormatLocaleCHINAFStudyCountF1万人已经学习 : stringFormatLocaleCHINAFStudyCount人已经学习;
            // read Book.permission == 0 ? @drawable/ic_coaching_free : ...
            bookPermission0IcCoachingFreeIcCoachingVipIcCoachingMoney = (bookPermission0) ? (AppCompatResources.getDrawable(iconImage.getContext(), R.drawable.ic_coaching_free)) : (bookPermission1IcCoachingVipIcCoachingMoney);
            // read Book.permission == 1 ? "立即开通" : ...
            bookPermission1StrNowVipBookPermission2PTenor = (bookPermission1) ? ("立即开通") : (bookPermission2PTenor);
            // read Book.permission == 0 ? true : Book.ifPay == 1
            if (!bookPermission0) {
                // For a book that is not free, the bottom bar hides only when ifPay is 1. For
                // example, permission 2 with ifPay 0 keeps it visible.
                bookPermission0BookIfPay1 = bookIfPay1;
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(bookPermission0BookIfPay1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // The visibility variable starts at 0, which equals View.VISIBLE, so only the GONE
            // case needs assigning.
            if (bookPermission0BookIfPay1) {
                bookPermission0BookIfPay1ViewGONEViewVISIBLE = View.GONE;
            }
        }

        // Listeners are attached only on a full refresh, which the constructor requests; setAct
        // and setBook never reattach them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btn.setOnClickListener(callback2);
            this.backButton.setOnClickListener(callback1);
            this.viewContinueLearn.setOnClickListener(callback3);
        }
        // All book-driven views are written together, so a new book replaces the text, icon,
        // cover, visibility, name and count in one pass.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.btn, bookPermission1StrNowVipBookPermission2PTenor);
            // Requests the cover at 89 by 112 with a placeholder drawable, and passes a null URL
            // when there is no book.
            ImageBindingAdapter.loadBindingImage(
                    this.coverImg, bookCoverImgUrl, 89, 112, AppCompatResources.getDrawable(this.coverImg.getContext(), R.drawable.ic_book_placeholder));
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, bookPermission0IcCoachingFreeIcCoachingVipIcCoachingMoney);
            this.lyBottom.setVisibility(bookPermission0BookIfPay1ViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.name, bookName);
            TextViewBindingAdapter.setText(this.tvStudyCount, bookStudyCount10000StringFormatLocaleCHINAFStudyCountF1万人已经学习StringFormatLocaleCHINAFStudyCount人已经学习);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
