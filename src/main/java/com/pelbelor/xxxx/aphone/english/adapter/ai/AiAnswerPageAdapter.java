/*
 * Pages through AI answer entities, building an AiAnswerFragmentNew for a position only when the
 * pager asks for it, with the shared AiParaEntity. setPrimaryItem records the page on screen, and
 * getItemPosition reports that page as gone. After setData and notifyDataSetChanged, the pager
 * therefore recreates the current page from the new data, while other pages keep the default
 * result.
 */
package com.pelbelor.xxxx.aphone.english.adapter.ai;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelbelor.xxxx.aphone.english.entity.ai.AiAnswerEntity;
import com.pelbelor.xxxx.aphone.english.fragment.ai.AiAnswerFragmentNew;
import com.pelbelor.xxxx.aphone.entity.AiParaEntity;

import java.util.List;

public class AiAnswerPageAdapter extends FragmentStatePagerAdapter {
    private List<AiAnswerEntity> entities;
    private AiParaEntity paraEntity;
    private Fragment primaryFragment;

    public AiAnswerPageAdapter(FragmentManager fm, List<AiAnswerEntity> entities, AiParaEntity paraEntity) {
        super(fm);
        this.entities = entities;
        this.paraEntity = paraEntity;
    }


    /**
     * Returns null for a null or empty list; otherwise an index outside the list throws.
     */
    public AiAnswerEntity getEntity(int position) {
        if (entities == null || entities.isEmpty()) {
            return null;
        }

        return entities.get(position);
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Fragment getItem(int position) {
        AiAnswerEntity entity = entities.get(position);
        // The position is written into the entity itself before the entity is handed to the new
        // fragment.
        entity.index = position;
        return AiAnswerFragmentNew.newInstance(entity, paraEntity);
    }

    /**
     * Left empty, so fragment state saved by the superclass is not restored.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        if (object == primaryFragment) {
            return POSITION_NONE;
        } else {
            return super.getItemPosition(object);
        }

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    public void setData(List<AiAnswerEntity> entities) {
        this.entities = entities;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        primaryFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }
}
