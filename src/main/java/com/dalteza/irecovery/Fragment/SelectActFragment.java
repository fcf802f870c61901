/*
 * Lets the user give points to activities in five groups: recovery, spiritual, psychological,
 * physical and custom. onViewCreated builds one adapter per group, four over static AppData lists
 * and one over custom acts queried from the host's Realm. A tapped row reaches
 * onRecoveryActClicked, which remembers its group and position and opens a PointsDialog.
 * onPointsAdded later writes the chosen points back into that row. Save gathers every row with
 * positive points into one list and passes it to the host through OnFragmentInteractionListener.
 * The host must implement that listener and must be a PointsDetailActivity.
 */
package com.dalteza.irecovery.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalteza.irecovery.Activity.PointsDetailActivity;
import com.dalteza.irecovery.Adapter.RecoveryActAdapter;
import com.dalteza.irecovery.Adapter.RecoveryActRealmAdapter;
import com.dalteza.irecovery.Model.AppData;
import com.dalteza.irecovery.Model.DailyRecordKVPair;
import com.dalteza.irecovery.Model.RecoveryAct;
import com.dalteza.irecovery.R;
import com.dalteza.irecovery.Util.Constants;
import com.dalteza.irecovery.View.CustomActDialog;
import com.dalteza.irecovery.View.DeleteCustomActDialog;
import com.dalteza.irecovery.View.PointsDialog;

import io.realm.RealmList;

import java.util.List;

/**
 * {@link BaseFragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link SelectActFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link SelectActFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SelectActFragment extends BaseFragment {

  @BindView(R.id.recyclerRecovery)
  RecyclerView recyclerRecovery;
  @BindView(R.id.recyclerSpiritual)
  RecyclerView recyclerSpiritual;
  @BindView(R.id.recyclerPsychological)
  RecyclerView recyclerPsychological;
  @BindView(R.id.recyclerPhysical)
  RecyclerView recyclerPhysical;
  @BindView(R.id.recyclerCustom)
  RecyclerView recyclerCustom;
  @BindView(R.id.btnToolbarLeft)
  ImageButton btnClose;
  @BindView(R.id.textTitle)
  TextView txtTitle;
  @BindView(R.id.btnToolbarRight)
  TextView btnSave;
  @BindView(R.id.txtCreateCustom)
  TextView txtCreateCustom;
  /**
   * Set in onAttach and cleared in onDetach; goBack and savePoints call it without a null check.
   */
  private OnFragmentInteractionListener mListener;

  private List<RecoveryAct> mActivitiesRecovery;
  private List<RecoveryAct> mActivitiesSpiritual;
  private RecoveryActAdapter mAdapterRecovery;
  private RecoveryActAdapter mAdapterSpiritual;
  private RecoveryActAdapter mAdapterPsychological;
  private RecoveryActAdapter mAdapterPhysical;
  private PointsDetailActivity mActivity;
  private RecoveryActRealmAdapter mRealmAdapterCustom;
  private RecoveryAct.Type mSelectedType; // The type of adapter currently being modified
  private int mSelectedIndex = 0; // The index in that adapter that is currently being viewed

  public SelectActFragment() {
    // Required empty public constructor
  }

  /**
   * Use this factory method to create a new instance of
   * this fragment.
   *
   * @return A new instance of fragment SelectActFragment.
   */
  public static SelectActFragment newInstance() {
    return new SelectActFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_select_act, container, false);
    // bind must run before the toolbar setup below, since that code uses bound fields.
    ButterKnife.bind(this, v);
    btnClose.setImageResource(R.drawable.ic_close);
    btnSave.setVisibility(View.VISIBLE);
    txtTitle.setText(getString(R.string.points_tracker_select_activity_title));
    return v;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The cast throws ClassCastException if the host is not a PointsDetailActivity; getRealm on it
    // is needed for the custom query below.
    mActivity = (PointsDetailActivity)getActivity();

    recyclerRecovery.setLayoutManager(new LinearLayoutManager(mActivity));
    recyclerSpiritual.setLayoutManager(new LinearLayoutManager(mActivity));
    recyclerPsychological.setLayoutManager(new LinearLayoutManager(mActivity));
    recyclerPhysical.setLayoutManager(new LinearLayoutManager(mActivity));

    recyclerCustom.setLayoutManager(new LinearLayoutManager(mActivity));

    // Each built-in group gets its own AppData list and its type tag, so the four adapters keep
    // separate points lists.
    mAdapterRecovery = new RecoveryActAdapter(mActivity, AppData.recoveryActs, RecoveryAct.Type.RECOVERY);
    mAdapterSpiritual = new RecoveryActAdapter(mActivity, AppData.spiritualActs, RecoveryAct.Type.SPIRITUAL);
    mAdapterPsychological = new RecoveryActAdapter(mActivity, AppData.psychologicalActs, RecoveryAct.Type.PSYCHOLOGICAL);
    mAdapterPhysical = new RecoveryActAdapter(mActivity, AppData.physicalActs, RecoveryAct.Type.PHYSICAL);

    // Custom acts are the Realm records whose type field equals the string form of
    // RecoveryAct.Type.CUSTOM.
    mRealmAdapterCustom = new RecoveryActRealmAdapter(
        mActivity,
        mActivity.getRealm().where(RecoveryAct.class)
            .equalTo(Constants.REALM_KEY_ACTIVITY_TYPE, String.valueOf(RecoveryAct.Type.CUSTOM)).findAll(),
        true,
        RecoveryAct.Type.CUSTOM
    );

    recyclerRecovery.setAdapter(mAdapterRecovery);
    recyclerSpiritual.setAdapter(mAdapterSpiritual);
    recyclerPsychological.setAdapter(mAdapterPsychological);
    recyclerPhysical.setAdapter(mAdapterPhysical);

    recyclerCustom.setAdapter(mRealmAdapterCustom);

    // Swiping a custom activity left or right asks whether to delete it
    ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

      // Never reached by dragging, because dragging is disabled by the zero drag flags above.
      @Override
      public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        //TODO: Not implemented here
        return true;
      }

      @Override
      public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
        // The swipe only opens the dialog and deletes nothing here; the item comes from the swiped
        // row's current adapter position.
        DeleteCustomActDialog dialog = new DeleteCustomActDialog(
            mActivity,
            mRealmAdapterCustom.getItem(viewHolder.getAdapterPosition())
        );
        dialog.display();
      }
    };

    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
    itemTouchHelper.attachToRecyclerView(recyclerCustom);
  }

  private void openAddPointsDialog(RecoveryAct recoveryAct, int points) {
    PointsDialog dialog = new PointsDialog(getActivity(), recoveryAct, points);
    dialog.display();
  }

  @OnClick (R.id.btnToolbarLeft)
  public void goBack() {
    mListener.onClosePressed();
  }

  @OnClick (R.id.btnToolbarRight)
  public void savePoints() {
    // The points are handed over before close, so the host has them before it dismisses the
    // fragment.
    mListener.onSavePressed(generatePointsMap());
    mListener.onClosePressed();
  }

  /**
   * Results are joined in group order (recovery, spiritual, psychological, physical, custom). For
   * example, 3 points on recovery row 2 and 1 point on custom row 0 give two pairs in that order,
   * and rows with 0 points are left out.
   */
  private RealmList<DailyRecordKVPair> generatePointsMap() {
    RealmList<DailyRecordKVPair> pointsMap = new RealmList<>();

    pointsMap.addAll(getPointsFromAdapter(mAdapterRecovery));
    pointsMap.addAll(getPointsFromAdapter(mAdapterSpiritual));
    pointsMap.addAll(getPointsFromAdapter(mAdapterPsychological));
    pointsMap.addAll(getPointsFromAdapter(mAdapterPhysical));
    pointsMap.addAll(getPointsFromAdapter(mRealmAdapterCustom));

    return pointsMap;
  }

  /**
   * Reads the points list and the act list at the same index for each position from 0 to
   * getItemCount() minus 1. Both lists must therefore hold at least that many entries, in matching
   * order. Only strictly positive points produce a pair.
   */
  private RealmList<DailyRecordKVPair> getPointsFromAdapter(RecoveryActAdapter adapter) {
    RealmList<DailyRecordKVPair> pointsMap = new RealmList<>();
    for (int i = 0; i < adapter.getItemCount(); i++) {
      if (adapter.getPointsList().get(i) > 0) {
        pointsMap.add(new DailyRecordKVPair(adapter.getRecoveryList().get(i), adapter.getPointsList().get(i)));
      }
    }
    return pointsMap;
  }

  /**
   * Same filtering as the overload above, for the Realm-backed custom adapter, which is a separate
   * type.
   */
  private RealmList<DailyRecordKVPair> getPointsFromAdapter(RecoveryActRealmAdapter adapter) {
    RealmList<DailyRecordKVPair> pointsMap = new RealmList<>();
    for (int i = 0; i < adapter.getItemCount(); i++) {
      if (adapter.getPointsList().get(i) > 0) {
        pointsMap.add(new DailyRecordKVPair(adapter.getRecoveryList().get(i), adapter.getPointsList().get(i)));
      }
    }
    return pointsMap;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Fails at attach time, with the context's string in the message, rather than later on the
    // first button press.
    if (context instanceof OnFragmentInteractionListener) {
      mListener = (OnFragmentInteractionListener) context;
    } else {
      throw new RuntimeException(context.toString()
          + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Dropping the reference keeps a detached fragment from calling into its old host.
    mListener = null;
  }

  /**
   * This interface must be implemented by activities that contain this
   * fragment to allow an interaction in this fragment to be communicated
   * to the activity.
   */
  public interface OnFragmentInteractionListener {
    void onClosePressed();
    void onSavePressed(RealmList<DailyRecordKVPair> pointsMap);
  }

  @OnClick (R.id.txtCreateCustom)
  public void openCustomActDialog() {
    CustomActDialog dialog = new CustomActDialog(getActivity());
    dialog.display();
  }

  /**
   * Stores the group and row before the dialog opens because the dialog's result comes back
   * through onPointsAdded without a position.
   */
  public void onRecoveryActClicked(RecoveryAct.Type type, int adapterPosition, RecoveryAct recoveryAct, int points) {
    mSelectedType = type;
    mSelectedIndex = adapterPosition;
    openAddPointsDialog(recoveryAct, points);
  }

  /**
   * The row is found from mSelectedType and mSelectedIndex, not from recoveryAct.
   * onRecoveryActClicked must run first, since switching on a null mSelectedType throws
   * NullPointerException.
   */
  public void onPointsAdded(RecoveryAct recoveryAct, int points) {
    switch (mSelectedType) {
      case RECOVERY:
        mAdapterRecovery.setPoints(mSelectedIndex, points);
        break;
      case SPIRITUAL:
        mAdapterSpiritual.setPoints(mSelectedIndex, points);
        break;
      case PSYCHOLOGICAL:
        mAdapterPsychological.setPoints(mSelectedIndex, points);
        break;
      case PHYSICAL:
        mAdapterPhysical.setPoints(mSelectedIndex, points);
        break;
      case CUSTOM:
        mRealmAdapterCustom.setPoints(mSelectedIndex, points);
        break;
    }
  }

  /**
   * notifyDataSetChanged rebinds every custom row, so the list reflects the dialog's outcome,
   * including a row left swiped out.
   */
  public void onDeleteActivityResponseReceived() {
    mRealmAdapterCustom.notifyDataSetChanged();
  }
}
