/*
 * One list screen in a chain of selection levels. It reads the level's entities, title, level
 * index and school flag from the launching intent. It registers with SelectManager so that a
 * finished or cancelled selection can close every level, and it forwards taps on a row or on the
 * already-selected header to SelectManager.selectEntity. Typing in the search box filters this
 * level's list by substring through the adapter. On destroy it reports its level index to
 * SelectManager, unless onSaveInstanceState ran since the last onResume.
 */
package com.pelbelor.xxxx.aphone.util.select;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qiyukf.unicorn.api.Unicorn;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.util.CustomerServiceHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import event.SelectEvent;

public class SelectActivity extends BaseStatisticsActivity {

	private TextView titleText;
	private View backButton;

	private View hasSelectLayout;
	private TextView hasSelectText;
	private View selectLayout;
	private ListView listView;
	private View emptyLayout;
    private TextView callView ,serviceView;
	private View listMainLayout;
	
	private EditText searchEdit;
	private RelativeLayout noSchoolLayout;
	
	/**
	 * The entities shown for this level, minus any entry already marked selected; search filters
	 * read from this list, never from the adapter's current one.
	 */
	private List<SelectEntity> entities = new ArrayList<SelectEntity>();
	private SelectAdapter adapter;
	/**
	 * An adapter over a swappable list that also toggles the activity's views, so onCreate must
	 * have found those views before it is used.
	 */
	public class SelectAdapter extends BaseAdapter {
		
		private List<SelectEntity> entities;

		public SelectAdapter(List<SelectEntity> entities){
			this.entities = entities;
		}
		
		@Override
		public int getCount() {
			if(entities == null){
				return 0;
			}
			return entities.size();
		}

		@Override
		public SelectEntity getItem(int position) {
			if(entities == null){
				return null;
			}
			return entities.get(position);
		}
		
		/**
		 * Replaces the list by reference without copying; an empty list hides the list area and
		 * shows the no-school layout, while null leaves the views as they were and skips the
		 * refresh.
		 */
		public void updateEntities(List<SelectEntity> entities){
			this.entities = entities;
			if(entities == null){
				return;
			}else if(entities.size() == 0){
				listMainLayout.setVisibility(View.GONE);
		        noSchoolLayout.setVisibility(View.VISIBLE);
			} else{
				listMainLayout.setVisibility(View.VISIBLE);
				noSchoolLayout.setVisibility(View.GONE);
			}
			super.notifyDataSetChanged();
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(SelectActivity.this).inflate(R.layout.area_selector_activity_item, null);
				viewHolder = new ViewHolder();
				viewHolder.itemLayout = (LinearLayout) convertView.findViewById(R.id.item_ll);
				viewHolder.titleView = (TextView) convertView.findViewById(R.id.item_tv);
				viewHolder.divider = convertView.findViewById(R.id.item_line);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			
			// The divider is hidden only on the last row; it is set on every bind because recycled
			// views keep their previous state.
			if(position == getCount() - 1){
				viewHolder.divider.setVisibility(View.GONE);
			}else{
				viewHolder.divider.setVisibility(View.VISIBLE);
			}
			
			SelectEntity entity = getItem(position);
			viewHolder.titleView.setText(entity.getText());
			// The row's entity rides on the tag so the shared click listener can pass it to
			// SelectManager.
			viewHolder.itemLayout.setTag(entity);
			viewHolder.itemLayout.setOnClickListener(itemClickListener);
			return convertView;
		}
		
		public class ViewHolder {
			LinearLayout itemLayout;
			TextView titleView;
			View divider;
		}
	}

	private boolean instanceStateSaved = false;
	private int levelIndex = 0;
	/**
	 * One listener serves every clickable view; the tag cast gives null for back and the two
	 * service views, since this class sets no tag on them.
	 */
	View.OnClickListener itemClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			SelectEntity entity = (SelectEntity)v.getTag();
			switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.item_ll:
			case R.id.has_select_ll:
				// Hands the choice to SelectManager, which either completes the selection and
				// closes all screens or opens the next level.
				SelectManager.getInstance().selectEntity(SelectActivity.this, entity);
				break;
				case R.id.tv_call:
					CustomerServiceHelper.init(SelectActivity.this);
					break;
				case R.id.tv_service:
					Unicorn.openServiceActivity(SelectActivity.this,CustomerServiceHelper.getServiceName(), CustomerServiceHelper.createConsultSource(SelectActivity.this, 3));
					break;
			}
		}
		
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.area_selector_activity);
		// Registering lets SelectManager finish this screen when the selection ends or level 0
		// closes.
		SelectManager.getInstance().addActivity(this);

		backButton = findViewById(R.id.back);
		titleText = findViewById(R.id.title);
		listMainLayout = findViewById(R.id.rl_list_main);
		hasSelectLayout = findViewById(R.id.has_select_ll);
		hasSelectText = findViewById(R.id.has_select_tv);
		selectLayout = findViewById(R.id.select_ll);
		listView = findViewById(R.id.list_view);
		emptyLayout = findViewById(R.id.empty_ll);
		searchEdit = findViewById(R.id.et_search);
		// The selected header starts hidden and is shown only if initValue finds a selected
		// entity.
		hasSelectLayout.setVisibility(ViewGroup.GONE);
		noSchoolLayout = findViewById(R.id.rl_no_school);
		callView = findViewById(R.id.tv_call);
        serviceView = findViewById(R.id.tv_service);

		initValue();
		initEvent();
	}
	
	public void initEvent() {
		hasSelectLayout.setOnClickListener(itemClickListener);
		backButton.setOnClickListener(itemClickListener);
        callView.setOnClickListener(itemClickListener);
        serviceView.setOnClickListener(itemClickListener);
		searchEdit.addTextChangedListener(new TextWatcher() {
            
            // Reused for every query and handed to the adapter by reference, so the adapter's list
            // changes when it is next cleared.
            List<SelectEntity> searchedList = new ArrayList<SelectEntity>();
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			    // An empty query matches every entity because every string contains the empty
			    // string; matching is case-sensitive.
			    String searchString = s.toString();
                searchedList.clear();
			    if(entities != null){
                    for(int i = 0 ; i<entities.size() ; i++){
                        if(entities.get(i).getText().contains(searchString)){
                            searchedList.add(entities.get(i));
                        }
                    }
                    adapter.updateEntities(searchedList);
			    }
			}
		});
	}
	
	public void initValue() {
		Intent intent = getIntent();
		// This local list shadows the field; the field receives its items below.
		List<SelectEntity> entities = (List<SelectEntity>) intent.getSerializableExtra("list");
		String title = intent.getStringExtra("title");
		// Defaults to 0 when absent, which makes closing this screen close the whole chain.
		levelIndex = intent.getIntExtra("indexAcitvity", 0);
		boolean selectingSchool =  intent.getBooleanExtra("isSelectingSchool", false);

		if(title != null && !"".equals(title)){
			titleText.setText(title);
		}
		
		// With no entities, a school level shows the no-school layout and posts SelectEvent(2) on
		// the default EventBus, while any other level shows the empty layout; an adapter is still
		// set below over the empty field list.
		if(null == entities || entities.size() == 0){
			if(selectingSchool){
			    hasSelectLayout.setVisibility(View.GONE);
			    noSchoolLayout.setVisibility(View.VISIBLE);
			    EventBus.getDefault().post(new SelectEvent(2));
			}else{
			    listMainLayout.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.VISIBLE);
			}
		}else{
			SelectEntity selected = null;
			for (SelectEntity entity : entities) {
				// Breaking right after the remove keeps the for-each iterator from advancing over
				// a changed list; only the first selected entity is taken.
				if (entity.isSelected()) {
					hasSelectLayout.setVisibility(View.VISIBLE);
					hasSelectText.setText(entity.getText());
					hasSelectLayout.setTag(entity);
					selected = entity;
					entities.remove(entity);
					break;
				}
			}
			
			this.entities.addAll(entities);
			if (selected != null) {
				// The selected entity is appended back only to the intent's list, not to
				// this.entities, so it appears in the header and not among the rows.
				entities.add(selected);
			}
		}
		adapter = new SelectAdapter(this.entities);
		listView.setAdapter(adapter);
	}
	
	@Override
	public void onResume() {
		// Resets the flag so that an onDestroy after returning to this screen reports the closure
		// again.
		instanceStateSaved = false;
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		// When state was saved, SelectManager is not told, so the selection path keeps its entry
		// for this level.
		if(!instanceStateSaved){
		    SelectManager.getInstance().onPageClosed(this, levelIndex);
		}
		super.onDestroy();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		instanceStateSaved = true;
	}

}
