// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), jitpack only: a tab strip of title views
// with a line under the selected one, driven by the page events its owner forwards.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/** Makes the tab titles and the indicator. */
public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
