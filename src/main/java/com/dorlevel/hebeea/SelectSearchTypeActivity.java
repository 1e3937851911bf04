/*
 * Shows exam categories as collapsible groups and, when a specific query entry is tapped, records
 * the chosen query type in shared application state and opens QueryActivity. onCreate inflates the
 * layout, and initView registers this activity as the click listener for the cancel button, every
 * group header and every entry. onClick then dispatches on the view id. Headers toggle their
 * content panel through convertVisibility, and entry clicks call setCurType on the object from
 * HebeeaApplication.getQueryType() before starting the query screen.
 */
package com.dorlevel.hebeea;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlevel.hebeea.entity.EnQueryType;
import com.dorlevel.hebeea.util.CommonUtil;

public class SelectSearchTypeActivity extends Activity implements View.OnClickListener{
	/**
	 * Close button, made visible in initView; tapping it finishes this activity.
	 */
	private ImageView bCancel;
	
	/**
	 * Group header; a click on it only expands or collapses the university_content panel and
	 * starts no query.
	 */
	private LinearLayout llUniversity;
	
	/**
	 * Entry views; each click sets one QueryType and opens QueryActivity.
	 */
	private TextView tUniversityScore;
	private TextView tUniversityEnroll;
	private TextView tUniversityEnroll_I;
	
	private LinearLayout llPostgraduate;
	
	private TextView tPostgraduateScore;
	private TextView tPostgraduateInfoRoom;
	
	private LinearLayout llAdult;
	
	private TextView tAdultScore;
	private TextView tAdultEnrollSingle;
	private TextView tAdultEnrollFree;
	private TextView tAdultEnrollUnification;
	
	private LinearLayout llSelfTaught;
	
	private TextView tSelfTaughtGraduate;
	private TextView tSelfTaughtPass;
	private TextView tSelfTaughtThisTime;
	private TextView tSelfTaughtResult;
	
	private LinearLayout llSocial;

	private TextView tCet;
	private TextView tPets;
	private TextView tNcre;
	
	private LinearLayout llPolice;
	
	private TextView tPoliceScore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_search_type);
		// Must follow setContentView, because findViewById searches the inflated layout and
		// returns null before it exists.
		initView();
	}
	
	/**
	 * Binds every clickable view and routes all clicks to onClick, so a new entry needs both a
	 * lookup here and a case there.
	 */
	private void initView(){
		bCancel = (ImageView)findViewById(R.id.btn_cancel);
		// Forced visible here regardless of how the layout declares it.
		bCancel.setVisibility(View.VISIBLE);
		bCancel.setOnClickListener(this);
		
		llUniversity = (LinearLayout)findViewById(R.id.ll_university);
		llUniversity.setOnClickListener(this);
		
		tUniversityScore = (TextView)findViewById(R.id.t_university_score_search);
		tUniversityScore.setOnClickListener(this);
		tUniversityEnroll = (TextView)findViewById(R.id.t_university_enroll_search);
		tUniversityEnroll.setOnClickListener(this);
		tUniversityEnroll_I = (TextView)findViewById(R.id.t_university_enroll_i_search);
		tUniversityEnroll_I.setOnClickListener(this);
		
		llPostgraduate = (LinearLayout)findViewById(R.id.ll_postgraduate);
		llPostgraduate.setOnClickListener(this);
		
		tPostgraduateScore = (TextView)findViewById(R.id.t_postgraduate_score_search);
		tPostgraduateScore.setOnClickListener(this);
		tPostgraduateInfoRoom = (TextView)findViewById(R.id.t_postgraduate_inforoom_search);
		tPostgraduateInfoRoom.setOnClickListener(this);
		
		llAdult = (LinearLayout)findViewById(R.id.ll_adult);
		llAdult.setOnClickListener(this);
		
		tAdultScore = (TextView)findViewById(R.id.t_adult_score_search);
		tAdultScore.setOnClickListener(this);
		tAdultEnrollSingle = (TextView)findViewById(R.id.t_adult_enroll_single_search);
		tAdultEnrollSingle.setOnClickListener(this);
		tAdultEnrollFree = (TextView)findViewById(R.id.t_adult_enroll_free_search);
		tAdultEnrollFree.setOnClickListener(this);
		tAdultEnrollUnification = (TextView)findViewById(R.id.t_adult_enroll_unification_search);
		tAdultEnrollUnification.setOnClickListener(this);
		
		llSelfTaught = (LinearLayout)findViewById(R.id.ll_self_taught);
		llSelfTaught.setOnClickListener(this);
		
		tSelfTaughtGraduate = (TextView)findViewById(R.id.t_graduate_search);
		tSelfTaughtGraduate.setOnClickListener(this);
		tSelfTaughtPass = (TextView)findViewById(R.id.t_pass_search);
		tSelfTaughtPass.setOnClickListener(this);
		tSelfTaughtThisTime = (TextView)findViewById(R.id.t_this_time);
		tSelfTaughtThisTime.setOnClickListener(this);
		tSelfTaughtResult = (TextView)findViewById(R.id.t_graduate_result);
		tSelfTaughtResult.setOnClickListener(this);
		
		llSocial = (LinearLayout)findViewById(R.id.ll_social);
		llSocial.setOnClickListener(this);
		
		tCet = (TextView)findViewById(R.id.t_cet_search);
		tCet.setOnClickListener(this);
		tPets = (TextView)findViewById(R.id.t_pets_search);
		tPets.setOnClickListener(this);
		tNcre = (TextView)findViewById(R.id.t_ncre_search);
		tNcre.setOnClickListener(this);
		
		llPolice = (LinearLayout)findViewById(R.id.ll_police);
		llPolice.setOnClickListener(this);
		
		tPoliceScore = (TextView)findViewById(R.id.t_police_score_search);
		tPoliceScore.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {		
		// Every entry case starts this one intent, which carries no extras, so the chosen type
		// reaches the next screen only through the shared query-type object.
		Intent intent = new Intent(SelectSearchTypeActivity.this, QueryActivity.class);
		
		switch(v.getId()){
		case R.id.btn_cancel:
			// Closes this screen and returns to the activity beneath it in the back stack.
			SelectSearchTypeActivity.this.finish();
			break;
		case R.id.ll_university:
			// For example, if university_content is VISIBLE it becomes GONE; otherwise it becomes
			// VISIBLE.
			convertVisibility(R.id.university_content);
			break;
		case R.id.t_university_score_search:
			// The type is set before startActivity so that it is already stored when the query
			// screen starts.
			HebeeaApplication.getQueryType().setCurType(EnQueryType.QueryType.UNIVERSITY_SCORE);
			startActivity(intent);
			break;
		case R.id.t_university_enroll_search:
			HebeeaApplication.getQueryType().setCurType(EnQueryType.QueryType.UNIVERSITY_ENROLL);
			startActivity(intent);
			break;
		case R.id.t_university_enroll_i_search:
			HebeeaApplication.getQueryType().setCurType(EnQueryType.QueryType.UNIVERSITY_ENROLL_I);
			startActivity(intent);
			break;
		case R.id.ll_adult:
			convertVisibility(R.id.adult_content);
			break;
		case R.id.t_adult_score_search:
			HebeeaApplication.getQueryType().setCurType(EnQueryType.QueryType.ADULT_SCORE);
			startActivity(intent);
			break;
		case R.id.t_adult_enroll_unification_search:
			HebeeaApplication.getQueryType().setCurType(EnQueryType.QueryType.ADULT_ENROLL_UNIFICATION);
			startActivity(intent);
			break;
		case R.id.t_adult_enroll_single_search:
			HebeeaApplication.getQueryType().setCurType(EnQueryType.QueryType.ADULT_ENROLL_SINGLE);
			startActivity(intent);
			break;
		case R.id.t_adult_enroll_free_search:
			HebeeaApplication.getQueryType().setCurType(EnQueryType.QueryType.ADULT_ENROLL_FREE);
			startActivity(intent);
			break;
		case R.id.ll_postgraduate:
			convertVisibility(R.id.postggraduate_content);
			break;
		case R.id.t_postgraduate_inforoom_search:
			// Logs which postgraduate entry was tapped, then follows the same set-then-start steps
			// as the other entries.
			CommonUtil.log("SelectSearchTypeActivity", "t_postgraduate_info_room_search");
			HebeeaApplication.getQueryType().setCurType(EnQueryType.QueryType.POSTGRADUATE_INFO_ROOM);
			startActivity(intent);
			break;
		case R.id.t_postgraduate_score_search:
			CommonUtil.log("SelectSearchTypeActivity", "t_postgraduate_score_search");
			HebeeaApplication.getQueryType().setCurType(EnQueryType.QueryType.POSTGRADUATE_SCORE);
			startActivity(intent);
			break;
			
		case R.id.ll_self_taught:
			convertVisibility(R.id.self_taught_content);
			break;
		case R.id.ll_social:
			convertVisibility(R.id.social_content);
			break;
		case R.id.t_cet_search:
			HebeeaApplication.getQueryType().setCurType(EnQueryType.QueryType.CET);
			startActivity(intent);
			break;
		case R.id.t_pets_search:
			HebeeaApplication.getQueryType().setCurType(EnQueryType.QueryType.PETS);
			startActivity(intent);
			break;
		case R.id.t_ncre_search:
			HebeeaApplication.getQueryType().setCurType(EnQueryType.QueryType.NCRE);
			startActivity(intent);
			break;
		case R.id.ll_police:
			convertVisibility(R.id.police_content);
			break;
		case R.id.t_police_score_search:
			HebeeaApplication.getQueryType().setCurType(EnQueryType.QueryType.POLICE);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Looks the panel up again on each call and flips it between VISIBLE and GONE, so INVISIBLE
	 * also becomes VISIBLE. The id must name a LinearLayout in the current layout. Otherwise the
	 * cast throws ClassCastException, or a null lookup throws NullPointerException at
	 * getVisibility.
	 */
	private void convertVisibility(int layoutId){
		LinearLayout ll = (LinearLayout)findViewById(layoutId);
		if(ll.getVisibility() == View.VISIBLE){
			ll.setVisibility(View.GONE);
		}else{
			ll.setVisibility(View.VISIBLE);
		}
	}
}
