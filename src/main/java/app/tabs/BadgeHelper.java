/*
 * Sizes and labels a MsgView badge that sits in a RelativeLayout; both helpers ignore a null view
 * and cast its layout params, so any other parent type throws ClassCastException.
 */
package app.tabs;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.flyco.tablayout.widget.MsgView;

public class BadgeHelper {

    /**
     * dp is applied as a pixel count as given; there is no density conversion here.
     */
    public static void setSquareSize(MsgView msgView, int dp)
    {
        if (msgView == null) {
            return;
        }

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) msgView.getLayoutParams();
        lp.width = dp;
        lp.height = dp;
        msgView.setLayoutParams(lp);
    }

    /**
     * Picks one of three shapes: count 0 or less gives a blank 5dp dot without stroke; 1 to 9 an
     * 18dp square with the digit; 10 and up an 18dp-high wrap-content badge with 6dp side padding,
     * showing 99+ from 100. At density 2.0 the dot is 10px and the badge 36px high.
     */
    public static void setBadgeCount(MsgView badgeView, int count)
    {
        if (badgeView == null) {
            return;
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) badgeView.getLayoutParams();
        DisplayMetrics dm = badgeView.getResources().getDisplayMetrics();
        badgeView.setVisibility(View.VISIBLE);
        if(count<=0)
        {
            badgeView.setStrokeWidth(0);
            badgeView.setText("");
            lp.width = (int) (5 * dm.density);
            lp.height = (int) (5 * dm.density);
            badgeView.setLayoutParams(lp);
        }
        else {
            lp.height = (int) (18 * dm.density);
            if(count > 0 && count < 10) {
                lp.width = (int) (18 * dm.density);
                badgeView.setPadding(0, 0, 0, 0);
                badgeView.setText(count + "");
            }
            else if (count > 9 && count < 100) {
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                badgeView.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                badgeView.setText(count + "");
            }
            else {
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                badgeView.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                badgeView.setText("99+");
            }
            badgeView.setLayoutParams(lp);
        }
    }
}
