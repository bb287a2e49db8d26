/*
 * Drives the "recitation" mode of a picture-book page, in which the regions of the current lesson
 * show sequence numbers and a badge taps through word blanks. A single shared instance receives
 * lifecycle callbacks (onEnter, onDisplay, onClick, onPkClick, onLeave and others) with the
 * BookImageClickView that owns the region and badge views. It keeps selection in sync through the
 * view's current entity: the previous region is reset before a new one is selected. Region text
 * moves from its sequence number to a blanked word line and back. An optional RegionListener is
 * told about visibility, activity and selection.
 */
package com.pelbelor.xxxx.aphone.ui.book_v5;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.util.Log;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.entity.BookPageDataEntity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.util.EvalTextHighlighter;
import com.pelbelor.xxxx.aphone.util.JumpDispatcher;

import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import de.greenrobot.event.EventBus;
import pkevent.RefreshEvent2;

import zhl.common.oauth.OauthApplicationLike;

public class BookRegionController implements BookImageClickMode {

    /**
     * Created lazily on the first getInstance call; its listener field is therefore shared by
     * every caller.
     */
    private static BookRegionController instance;
    /**
     * Background selector given to lesson regions in onDisplay; regions outside the lesson get a
     * transparent background instead.
     */
    private final int regionBgRes = R.drawable.read_region_recitation_selecter;
    /**
     * Compared with badge view tags to decide whether a region is in the blank-filling state, and
     * with clicked views in onPkClick.
     */
    private final int badgeTagRes = R.drawable.ic_badge_notic;
    private final int doneBgRes = R.drawable.bg_green_r14;
    private final int vipTagRes = R.drawable.ic_diandu_vip;
    private RegionListener listener;


    /**
     * A single full-width low-line character, so counting removed characters in fillRandomBlank
     * gives the number of blanks directly.
     */
    private static final String BLANK_MARK = "＿";

    public static BookRegionController getInstance()
    {
        if (instance == null)
            instance = new BookRegionController();
        return instance;
    }

    private BookRegionController() {

    }

    /**
     * Returns the 1-based display number of entity by counting lesson regions whose edit_sort
     * differs from the region before them, up to and including entity. For example, edit_sort
     * values 3, 3, 5 all in the lesson give the third region the number 2. If entity is not in the
     * list, the total count is returned.
     */
    private int getRegionNumber(BookImageClickView controller, BookPageDataEntity entity) {
        int number = 0;
        List<BookPageDataEntity> regions = controller.getRegions();
        controller.getRegionViewMap();
        for (int i = 0; i < regions.size(); i++) {
            BookPageDataEntity region = regions.get(i);
            if (controller.matchesLesson(region) && (i == 0 || region.edit_sort != regions.get(i - 1).edit_sort)) {
                number++;
            }
            if (entity == region) {
                break;
            }
        }
        return number;
    }

    /**
     * Leaves the blank-filling state by writing the sequence number back over any blanked text and
     * storing it as a tag keyed by the view's id. Regions without that badge tag are only
     * deselected.
     */
    private void resetEntity(BookImageClickView controller, BookPageDataEntity entity) {
        TextView badgeView = controller.getBadgeViewMap().get(entity);
        TextView textView = controller.getRegionViewMap().get(entity);

        if ((badgeView != null && (int) badgeView.getTag() == badgeTagRes)) {
            if (textView != null) {
                controller.deselectCurrent();
                controller.hideBadges();
                controller.setCurrentBookEntity(null);

                String text = String.valueOf(getRegionNumber(controller,entity));
                textView.setText(text);
                textView.setTag(textView.getId(),text);
            }
        } else {
            if (textView != null) {
                controller.deselectCurrent();
                controller.setCurrentBookEntity(null);
            }
        }
    }

    /**
     * After clearing the old selection, the view picks its first recitable region and that region
     * goes through full selection, so badges and the listener are updated.
     */
    private void resetCurrent(BookImageClickView controller) {
        if (controller.getCurrentBoookEntity() != null) {
            resetEntity(controller,controller.getCurrentBoookEntity());
        }
        controller.selectFirstRecitatable();
        selectEntity(controller, controller.getCurrentBoookEntity());
    }

    /**
     * The pattern also matches the empty string, so empty text is treated as a sequence number.
     */
    private boolean isDigits(String text) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(text);
        return isNum.matches();
    }

    // 文本为序号时先将每个单词挖空，再随机填回一个空位的单词；填完后仍有空位时返回 true
    private boolean fillRandomBlank(TextView textView, BookPageDataEntity entity) {
        // Words are split on single spaces, and the blank array is indexed in step with this
        // array.
        String[] words = entity.english_text.split(" ");
        String text = textView.getText().toString();
        String[] blanks;
        if (isDigits(text)) {

            String str = "";
            blanks = new String[words.length];
            for (int i = 0; i < blanks.length; i++) {
                blanks[i] = BLANK_MARK;
                str += BLANK_MARK + " ";
            }
            text = str.substring(0, str.length() - 1);
        } else {
            blanks = text.split(" ");
        }
        int count = text.length() - text.replace(BLANK_MARK, "").length();
        if (count == 0) {
            return false;
        }


        Random random = new Random();
        boolean loop = true;
        // Retries random positions until one still holds a blank; count > 0 guarantees that one
        // exists.
        while (loop) {
            int position = random.nextInt(words.length);
            if (blanks[position].equals(BLANK_MARK)) {
                blanks[position] = words[position];
                loop = false;
            }
        }
        String res = "";
        for (String str : blanks) {
            res += str + " ";
        }
        textView.setText(res.substring(0, res.length() - 1));
        return count != 1;
    }

    /**
     * Stores entity as current before the badge check, so the current entity is set even when no
     * views are found; the listener is notified in every case.
     */
    private void selectEntity(BookImageClickView controller, BookPageDataEntity entity) {
        TextView badgeView = controller.getBadgeViewMap().get(entity);
        TextView textView = controller.getRegionViewMap().get(entity);

        controller.setCurrentBookEntity(entity);
        if ((badgeView != null && (int) badgeView.getTag() == badgeTagRes)) {
            if (textView != null) {
                controller.setRegionHighlight(entity, true);
                controller.showBadges(entity);

                String text = String.valueOf(getRegionNumber(controller,entity));
                textView.setText(text);
                textView.setTag(textView.getId(),text);
            }
        } else if (badgeView != null) {
            controller.setRegionHighlight(entity, true);
        }

        if (listener != null) {
            listener.onSelected();
        }
    }

    @Override
    public void onPageChanged(int index) {

    }

    @Override
    public void onEnter(BookImageClickView controller) {
        Log.d("dime", "来了来了， resetState");
        // Without any recitable region the mode stays hidden and is not marked active.
        if (controller.hasRecitatableRegion()) {
            resetCurrent(controller);
            if (listener != null) {
                listener.onVisible(true);
                listener.onActive(true);
            }
        } else if (listener != null) {
            listener.onVisible(false);
        }
    }

    @Override
    public void onDisplay(BookImageClickView view) {
        Log.d("dime", "来了来了， setRegionBackground");
        List<BookPageDataEntity> regions = view.getRegions();
        HashMap<BookPageDataEntity, TextView> views = view.getRegionViewMap();
        int number = 0;
        // The number only increases for lesson regions whose edit_sort changes from the previous
        // region, so the labels match getRegionNumber.
        for (int i = 0; i < regions.size(); i++) {
            BookPageDataEntity entity = regions.get(i);
            TextView textView = views.get(entity);
            if (textView != null) {
                textView.setTextColor(OauthApplicationLike.getOauthApplicationContext().getResources().getColor(R.color.black));
                // Non-lesson regions skip numbering via continue, so they take no number.
                if (!view.matchesLesson(entity)) {
                    textView.setBackgroundResource(R.color.transparent);
                    continue;
                } else {
                    textView.setBackgroundResource(regionBgRes);
                    if(textView.isSelected()){
                        textView.setSelected(false);
                    }
                }
                if (i == 0 || entity.edit_sort != regions.get(i - 1).edit_sort) ++number;
                textView.setText(String.valueOf(number));
            }
        }
        // Second pass over every region, lesson or not: regions with a stored result get a score
        // or VIP badge, and the rest get a fresh notice badge.
        for (BookPageDataEntity entity : view.getRegions()) {
            if (!TextUtils.isEmpty(entity.last_result_json)) {
                TextView regionView = view.getRegionViewMap().get(entity);
                if (MembershipUtil.hasPurview(entity.period, "ZHL_DIANDU_BOOK")) {
                    // Integer division: a stored value of 8550 gives a badge of 85.
                    view.addNumberBadge(entity, entity.last_audio_score / 100);
                    if (regionView != null) {
                        EvalTextHighlighter.highlight(SpannableString.valueOf(entity.english_text), entity.last_result_json, regionView);
                    }
                } else {
                    view.addVipBadge(entity);
                    if (regionView != null) {
                        regionView.setText(entity.english_text);
                    }
                }

            } else {
                view.removeBadge(entity);
                view.addNoticeBadge(entity);
            }
        }
    }

    @Override
    public void onSwitchFrom(BookImageClickView controller, BookImageClickMode prevState, boolean resetView) {
        Log.d("dime", "来了来了， onStateChanged");
        controller.deselectCurrent();
        controller.hideTranslation();
        controller.stopPlayback();
        controller.setCurrentBookEntity(null);
        if (resetView) {
            controller.selectFirstRecitatable();
        }
    }

    @Override
    public void onNext(BookImageClickView controller) {

    }

    @Override
    public void onRefresh(BookImageClickView controller) {
        resetEntity(controller, controller.getCurrentBoookEntity());
    }

    @Override
    public void onRestore(BookImageClickView controller) {
        // Re-selects the region saved on the view, then clears it so a later restore does not
        // select it again.
        selectEntity(controller, controller.currentRegion);
        controller.setCurrentBookEntity(controller.currentRegion);
        controller.currentRegion = null;
        if (listener != null) listener.onActive(true);
    }

    @Override
    public void onReset(BookImageClickView controller) {

    }

    @Override
    public void onLeave(BookImageClickView controller) {
        resetEntity(controller, controller.getCurrentBoookEntity());
        if (listener != null) listener.onActive(false);
    }

    @Override
    public void onPkClick(BookImageClickView controller, View view) {
        BookPageDataEntity entity = controller.getCurrentBoookEntity();
        // The clicked view's tag holds the resource id it was built with, which selects the
        // action. A notice badge reveals one word per tap; once the last blank is filled, the
        // region is played and the badges are hidden.
        if ((int) view.getTag() == badgeTagRes) {
            if (!fillRandomBlank(controller.getRegionViewMap().get(entity), entity)) {
                controller.playCurrentRegion();
                controller.hideBadges();
            }
        } else if ((int) view.getTag() == doneBgRes) {
        } else if ((int) view.getTag() == vipTagRes) {
            JumpOpEntity op = new JumpOpEntity();
            // The dispatcher resolves this operation type to its destination.
            op.op_type = 74;
            JumpDispatcher.jump(view.getContext(), op, false);
        }
    }

    @Override
    public void onClick(BookImageClickView controller, View view) {
        // Taps on regions outside the current lesson are ignored entirely, so the current
        // selection is left alone.
        if(!controller.matchesLesson(controller.findRegionByView(view))) return;
        BookPageDataEntity currentEntity = controller.getCurrentBoookEntity();
        resetEntity(controller, currentEntity);
        BookPageDataEntity entity = controller.findRegionByView(view);
        selectEntity(controller, entity);
        controller.setCurrentBookEntity(entity);
        // Subscribers on the default EventBus are told to refresh after the selection changes.
        EventBus.getDefault().post(new RefreshEvent2());
    }

    public void setListener(RegionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the surrounding screen: onVisible reports whether the mode applies to the
     * page, onActive reports entry and exit, and onSelected fires on each region selection.
     */
    public interface RegionListener {
        void onVisible(boolean visible);

        void onActive(boolean active);

        void onSelected();
    }

}
