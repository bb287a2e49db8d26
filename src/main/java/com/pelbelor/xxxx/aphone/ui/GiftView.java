/*
 * Shows a paged grid of gift items inside a ViewPager with a circle indicator, two rows per page,
 * and pops up a detail card over whichever cell is tapped. All pages share the one items list, and
 * page p's grid reads from index p*columns*2 onward, with columns worked out once from the screen
 * width in init. setGiftData attaches the pager adapter and indicator, and setItems then refreshes
 * the pager and every grid built so far. A tap records selectedItem and shows the popup.
 * Dismissing the popup, swiping the pager or calling reset clears that selection, and
 * getCurrentItem reports it.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.viewpagerindicator.CirclePageIndicator;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.english.entity.mclass.GiftEntity;
import com.pelbelor.xxxx.aphone.english.entity.mclass.MyGiftEntity;
import com.pelbelor.xxxx.aphone.util.FileUtils2;

import java.util.List;

import zhl.common.utils.DensityUtils;

/**
 * 礼物控件
 */
public class GiftView<T> extends LinearLayout {

    private static final String TAG = "GiftView";

    /**
     * Shared source for the pager and every grid. It stays null until setItems or setGiftData
     * runs, and while it is null the pager reports zero pages. Elements are bound as GiftEntity or
     * MyGiftEntity, and any other type is left unbound.
     */
    private List<T> items;

    private GiftPagerAdapter pageAdapter;

    @ViewInject(R.id.vp_gift)
    private ViewPager viewPager;

    @ViewInject(R.id.indicator)
    private CirclePageIndicator indicator;

    /**
     * Grid built for each page index, kept so setItems can notify their adapters. An entry stays
     * here after the pager removes that page's view.
     */
    private SparseArray<GridView> gridPages = new SparseArray<GridView>();

    /**
     * Item whose popup is showing, or null. It is compared with equals to ignore a repeat tap on
     * the same cell.
     */
    private T selectedItem;

    private GridView selectedGrid;


    /**
     * 列数
     */
    private int columns;

    /**
     * 选项弹窗
     */
    private PopupWindow popup;
    private int popupWidth;

    private SimpleDraweeView popupIcon;

    public GiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GiftView(Context context) {
        super(context);
        init(context);
    }

    @SuppressLint("NewApi")
    public GiftView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private int popupHeight;
    /**
     * Adapter for one page of the grid. It maps a cell position p to items index page*columns*2 +
     * p, so each page holds two rows of columns cells.
     */
    private class GiftGridAdapter extends BaseAdapter {

        public int page;


        public GiftGridAdapter(int page) {
            this.page = page;
        }

        @Override
        public int getCount() {
            // Full pages return columns*2 cells and the last page returns the remainder. For
            // example, with columns 4 (8 per page) and 10 items, page 0 gives 10/8 = 1 > 0 so 8
            // cells, and page 1 gives 1 > 1 false so 10 % 8 = 2 cells.
            if (items.size() / (columns * 2) > page) {
                return columns * 2;
            } else {
                return items.size() % (columns * 2);
            }
        }

        @Override
        public T getItem(int p) {
            return items.get(page * (columns * 2) + p);
        }

        @Override
        public long getItemId(int arg0) {
            // The id is the absolute index in items, not the position within the page.
            return page * (columns * 2) + arg0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GiftItemHolder holder;
            // A new cell is inflated and injected once, and a recycled cell reuses the holder
            // stored in its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.mclass_gift_item, null);
                holder = new GiftItemHolder();
                ViewUtils.inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (GiftItemHolder) convertView.getTag();
            }
            // The bind method is chosen by the element's runtime type.
            if (getItem(position) instanceof GiftEntity) {
                bindGiftItem(position, holder, parent);
            } else if (getItem(position) instanceof MyGiftEntity) {
                bindMyGiftItem(position, holder, parent);
            }
            return convertView;
        }

        private void bindGiftItem(final int position, final GiftItemHolder holder, ViewGroup parent) {
            GiftEntity item = (GiftEntity) getItem(position);
            // The icon view carries the entity it shows as its tag.
            holder.iconView.setTag(item);
            FrescoHelper.loadImageAdjustLayout(holder.iconView, FrescoHelper.parseUriOrEmpty(item.image_url));
            // This is integer division, so 250 gold shows as 2 and anything under 100 shows as 0.
            holder.priceView.setText(String.valueOf(item.gold / 100));
        }

        private void bindMyGiftItem(final int position, final GiftItemHolder holder, ViewGroup parent) {
            MyGiftEntity item = (MyGiftEntity) getItem(position);
            holder.iconView.setTag(item);
            FrescoHelper.loadImageAdjustLayout(holder.iconView, FrescoHelper.parseUriOrEmpty(item.image_url));
            // Owned gifts show their count in brackets, e.g. (3), and the text view's compound
            // drawables are cleared.
            holder.priceView.setText("(" + item.number + ")");
            holder.priceView.setCompoundDrawables(null, null, null, null);
        }

        private class GiftItemHolder {
            @ViewInject(R.id.sdv_gift_icon)
            private SimpleDraweeView iconView;

            @ViewInject(R.id.tv_coin)
            private TextView priceView;

        }
    }

    /**
     * Builds the grid for one pager page with auto-fit columns of the gift cell width, equal
     * spacing and no overscroll effect. The selector is fully transparent because 0xffffff has
     * zero alpha. The grid is recorded in gridPages before it gets its adapter and click listener.
     */
    private GridView createGridPage(int page) {
        GridView view = new GridView(getContext());
        view.setLayoutParams(new ViewPager.LayoutParams());
        view.setColumnWidth(getResources().getDimensionPixelSize(R.dimen.mclass_grid_gift_width_height));
        view.setVerticalSpacing(getResources().getDimensionPixelSize(R.dimen.mclass_grid_space));
        view.setOverScrollMode(OVER_SCROLL_NEVER);
        view.setHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.mclass_grid_space));
        view.setNumColumns(GridView.AUTO_FIT);
        view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        view.setSelector(new ColorDrawable(0xffffff));
        GiftGridAdapter adapter = new GiftGridAdapter(page);
        gridPages.append(page, view);
        view.setAdapter(adapter);
        view.setOnItemClickListener(new GiftItemClickListener(page));
        return view;
    }

    /**
     * Click listener bound to one page, so it can turn the tapped cell's position into an items
     * index the same way the grid adapter does.
     */
    private class GiftItemClickListener implements AdapterView.OnItemClickListener {

        public int page;

        public GiftItemClickListener(int page) {
            this.page = page;
        }

        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            // A tap on the item that is already selected returns early and leaves the popup as it
            // is.
            if (selectedItem != null && selectedItem.equals(items.get(page * (columns * 2) + arg2))) { //reclicked
                return;
            } else if (selectedItem != null) {
                clearSelection();
            }
            // The selection is stored only after showPopup. showPopup dismisses any open popup,
            // and that popup's dismiss listener clears the selection, so a value set earlier would
            // be wiped.
            showPopup(arg1, items.get(page * (columns * 2) + arg2));
            selectedItem = items.get(page * (columns * 2) + arg2);
            selectedGrid = (GridView) arg0;
        }
    }

    /**
     * Creates the popup on first use and reuses it afterwards. Tapping its icon dismisses it, and
     * every dismissal clears the selection through the listener below.
     */
    private void ensurePopup() {
        if (popup == null) {
            View content = LayoutInflater.from(getContext()).inflate(R.layout.mclass_gift_item_pop, null);
            content.findViewById(R.id.sdv_gift_icon).setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismissPopup();
                }
            });
            popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setFocusable(false);
            popup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
            popup.setOutsideTouchable(false);
            // The content is measured once, unconstrained, so popupWidth and popupHeight are known
            // for positioning before the popup is ever shown.
            content.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            popupWidth = content.getMeasuredWidth();
            popupHeight = content.getMeasuredHeight();
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    clearSelection();
                }
            });
        }
    }

    /**
     * Does nothing when the popup was never created or is already hidden.
     */
    private void dismissPopup() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    private void clearSelection() {
        selectedItem = null;
        selectedGrid = null;
    }

    /**
     * Returns the gift whose popup is open, or null when nothing is selected.
     */
    public T getCurrentItem() {
        return selectedItem;
    }

    /**
     * Runs from each constructor, so the pager adapter and column count exist before setGiftData
     * or setItems are called.
     */
    public void init(Context context) {
        inflate(getContext(), R.layout.mclass_gift_view, this);
        ViewUtils.inject(this);
        pageAdapter = new GiftPagerAdapter();
        int screenWidth = DensityUtils.getScreenWidth(context);
        // columns = (screen width + grid space - 20dp) / (cell size + grid space). One space is
        // added to the width because n cells have only n-1 gaps. For example, a 1080px screen with
        // 20px spacing, 20dp = 60px and 200px cells gives (1080 + 20 - 60) / 220 = 4 columns, or 8
        // cells per page.
        columns = (screenWidth + getResources().getDimensionPixelSize(R.dimen.mclass_grid_space) - DensityUtils
                .dip2px(context, 20)) /
                (getResources().getDimensionPixelSize(R.dimen.mclass_grid_gift_width_height) + getResources()
                        .getDimensionPixelSize(R
                                .dimen.mclass_grid_space));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // The third argument is the scroll offset in pixels. Once a swipe moves past 5
                // pixels, the selection is cleared and the popup closed so it does not stay over a
                // page that is moving away.
                if (Math.abs(i1) > 5) {
                    clearSelection();
                    dismissPopup();
                }
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Replaces the list and notifies the pager and every grid built so far, including pages whose
     * views have since been removed. Unlike setGiftData, it does not attach the adapter to the
     * pager.
     */
    public void setItems(List<T> items) {
        this.items = items;
        pageAdapter.notifyDataSetChanged();
        for (int i = 0; i < gridPages.size(); i++) {
            BaseAdapter adapter = (BaseAdapter) gridPages.valueAt(i).getAdapter();
            adapter.notifyDataSetChanged();
        }
        postInvalidate();
    }

    /**
     * Clears the selection and closes any open popup, returning the view to its untouched state.
     */
    public void reset() {
        clearSelection();
        dismissPopup();
        selectedItem = null;
    }

    private class GiftPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            if (items != null) {
                // The page count rounds up, so 10 items at 8 per page give ceil(1.25) = 2 pages.
                return (int) Math.ceil(items.size() * 1.0f / (columns * 2));
            }
            return 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so an identity
            // comparison is enough.
            return view == object;
        }


        @Override
        public View instantiateItem(ViewGroup container, int position) {
            View view;
            if (items == null || items.size() == 0) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.gift_empty_view, container, false);
            } else {
                view = createGridPage(position);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * 点击礼物后在其上方弹出详情
     */
    public void showPopup(View target, T item) {
        // ensurePopup must run before any lookup in the content view. dismissPopup then closes the
        // previous card, which also clears selectedItem through the dismiss listener.
        ensurePopup();
        dismissPopup();
        // Dynamic image id. Zero means the item has none, and the static image_url is used
        // instead.
        long dynamicItem = 0;
        String imgUrl = null;
        popupIcon = (SimpleDraweeView) popup.getContentView().findViewById(R.id.sdv_gift_icon);
        TextView name = (TextView) popup.getContentView().findViewById(R.id.tv_gift_name);
        TextView coin = (TextView) popup.getContentView().findViewById(R.id.tv_coin);
        if (item instanceof GiftEntity) {
            GiftEntity giftEntity = (GiftEntity) item;
            name.setText(giftEntity.name);
            dynamicItem = giftEntity.dynamic_image_id;
            imgUrl = giftEntity.image_url;
            coin.setText(String.valueOf(giftEntity.gold / 100));
        } else if (item instanceof MyGiftEntity) {
            MyGiftEntity myGiftEntity = (MyGiftEntity) item;
            dynamicItem = myGiftEntity.dynamic_image_id;
            imgUrl = myGiftEntity.image_url;
            name.setText(myGiftEntity.name);
            coin.setText("(" + myGiftEntity.number + ")");
            coin.setCompoundDrawables(null, null, null, null);
        }
        // The animated image is used only when the item has a dynamic id and its file is present
        // locally. Otherwise the static URL is loaded.
        if (dynamicItem != 0 && FileUtils2.fileExists((AppConfig.getImageUrl(dynamicItem)))) {
            BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                    if (imageInfo != null) {
                        int width = imageInfo.getWidth();
                        int height = imageInfo.getHeight();
                        // Once the image decodes, the icon's aspect ratio is set to width over
                        // height, so a 300x150 image gives 2.0 and the card takes the image's
                        // shape.
                        popupIcon.setAspectRatio(width * 1f / height);
                    }
                }
            };
            // The local file is loaded through a Fresco controller that starts any animation as
            // soon as it is ready.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(FrescoHelper.fileUri(AppConfig.getImageUrl(dynamicItem)))
                    .setControllerListener(controllerListener)
                    .setAutoPlayAnimations(true)
                    .build();
            popupIcon.setController(controller);
        } else {
            FrescoHelper.loadImageAdjustLayout(popupIcon, FrescoHelper.parseUriOrEmpty(imgUrl));
        }
        // showAsDropDown anchors the card below the target, and the offsets move it. The x offset
        // (cell width - card width)/2, e.g. (200 - 300)/2 = -50, centres the card over the cell.
        // The y offset of -popupHeight lifts it so its bottom lines up with the cell's bottom.
        popup.showAsDropDown(target, (target.getWidth() - popupWidth) / 2, -popupHeight);
    }

    /**
     * Stores the list and attaches the pager adapter, which makes the pager build its first pages.
     * The indicator is bound afterwards so it sees the attached adapter.
     */
    public void setGiftData(List<T> items) {
        this.items = items;
        viewPager.setAdapter(pageAdapter);
        indicator.setViewPager(viewPager);
    }

}
