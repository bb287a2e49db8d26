/*
 * Shows one fragment of a fixed list at a time in a single container: the constructor adds every
 * fragment hidden and then shows index 0, and later switches hide all but the chosen one.
 */
package app.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

public class FragmentSwitcher {

    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragments;
    private int containerId;
    private int currentIndex;

    public FragmentSwitcher(FragmentManager fragmentManager, int containerId,ArrayList<Fragment> fragments)
    {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.fragments = fragments;
        initFragments();
    }

    private void initFragments()
    {
        for(Fragment fragment: fragments)
        {
            // Each fragment gets its own transaction; commit() is asynchronous, so the fragments
            // are not yet attached when the constructor returns.
            fragmentManager.beginTransaction().add(containerId,fragment).hide(fragment).commit();
        }
        setCurrentIndex(0);
    }

    public Fragment getCurrentFragment()
    {
        return fragments.get(currentIndex);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Index is not checked: a value outside the list hides every fragment but is still stored, and
     * getCurrentFragment then throws IndexOutOfBoundsException.
     */
    public void setCurrentIndex(int index)
    {
        for(int i=0;i<fragments.size();i++)
        {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment fragment = fragments.get(i);
            if(i == index)
            {
                fragmentTransaction.show(fragment);
            }else
            {
                fragmentTransaction.hide(fragment);
            }
            fragmentTransaction.commit();
        }
        this.currentIndex = index;
    }
}
