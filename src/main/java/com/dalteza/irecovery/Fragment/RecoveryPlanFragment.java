/*
 * Shows the user's recovery-plan behaviors split into red, yellow and green lists. Each list is a
 * RecyclerView fed by a BehaviorAdapter over a Realm query for that type, and an empty-state
 * layout appears only when all three lists are empty. Dialogs are opened for adding, editing and
 * deleting. The public callbacks onBehaviorAdded, onBehaviorModified and
 * onDeleteDialogResponseReceived write changes to the activity's Realm or refresh the adapters,
 * then recheck the empty state. Swipe-to-delete helpers are built once with the lists but attached
 * only while edit mode is on.
 */
package com.dalteza.irecovery.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalteza.irecovery.Activity.MainActivity;
import com.dalteza.irecovery.Adapter.BehaviorAdapter;
import com.dalteza.irecovery.Model.Behavior;
import com.dalteza.irecovery.R;
import com.dalteza.irecovery.Util.Constants;
import com.dalteza.irecovery.View.BehaviorDialog;
import com.dalteza.irecovery.View.DeleteBehaviorDialog;

public class RecoveryPlanFragment extends MainFragment
{
    @BindView( R.id.imgViewAddBehavior ) ImageView imgViewAddBehavior;
    @BindView( R.id.linearLayoutEmpty ) LinearLayout linearLayoutEmpty;
    @BindView(R.id.recyclerGreen) RecyclerView recyclerGreen;
    @BindView(R.id.recyclerYellow) RecyclerView recyclerYellow;
    @BindView(R.id.recyclerRed) RecyclerView recyclerRed;

    private BehaviorAdapter mRedAdapter;
    private BehaviorAdapter mYellowAdapter;
    private BehaviorAdapter mGreenAdapter;
    /**
     * Created in initializeSwipeHelpers but left detached until enableBehaviorEditMode is passed
     * true.
     */
    private ItemTouchHelper itemTouchHelperRed;
    private ItemTouchHelper itemTouchHelperYellow;
    private ItemTouchHelper itemTouchHelperGreen;

    private boolean mEditMode = false;

    public RecoveryPlanFragment()
    {
        // Required empty public constructor
    }

    public static RecoveryPlanFragment newInstance()
    {
        return new RecoveryPlanFragment();
    }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);

        // Tags this screen as the recovery plan in the inherited screen-type field.
        mFragmentType = MainActivity.CurrentScreen.RECOVERY_PLAN;

        mActivity.setTitle( getString( R.string.recovery_plan_title ) );
    }

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState )
    {
        View v = LayoutInflater.from( getActivity() ).inflate( R.layout.fragment_recovery_plan, container, false );
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated( View view, @Nullable Bundle savedInstanceState )
    {
        // The lists are built in onViewCreated, after ButterKnife has bound the recycler views
        // they need.
        super.onViewCreated(view, savedInstanceState);
        //set up recycler views
        setupRecyclerViews();
    }

    private void setupRecyclerViews()
    {
        //set up the red adapter
        mRedAdapter = new BehaviorAdapter( mActivity, mActivity.getRealm().where( Behavior.class ).equalTo( Constants.REALM_KEY_BEHAVIOR_TYPE, Behavior.Type.RED.toString() ).findAll(), true );
        // Each list gets its own vertical LinearLayoutManager, because a RecyclerView shows
        // nothing without one.
        recyclerRed.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerRed.setAdapter( mRedAdapter );

        //set up the yellow adapter
        mYellowAdapter = new BehaviorAdapter( mActivity, mActivity.getRealm().where(Behavior.class).equalTo( Constants.REALM_KEY_BEHAVIOR_TYPE, String.valueOf( Behavior.Type.YELLOW ) ).findAll(), true );
        recyclerYellow.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerYellow.setAdapter( mYellowAdapter );

        //set up the green adapter
        mGreenAdapter = new BehaviorAdapter( mActivity, mActivity.getRealm().where(Behavior.class).equalTo( Constants.REALM_KEY_BEHAVIOR_TYPE, String.valueOf( Behavior.Type.GREEN ) ).findAll(), true );
        recyclerGreen.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerGreen.setAdapter( mGreenAdapter );

        // Must come after the three adapters are set up, since each swipe callback captures its
        // adapter and toggleEmptyLayoutVisibility reads all three counts.
        initializeSwipeHelpers();
        toggleEmptyLayoutVisibility(); //check if any behaviors exist and toggle visibility of empty layout
    }

    private void initializeSwipeHelpers()
    {
        itemTouchHelperRed = new ItemTouchHelper(setupSwipeCallback( mRedAdapter, recyclerRed ));
        itemTouchHelperYellow = new ItemTouchHelper(setupSwipeCallback( mYellowAdapter, recyclerYellow ));
        itemTouchHelperGreen = new ItemTouchHelper(setupSwipeCallback( mGreenAdapter, recyclerGreen ));
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    /**
     * Bound to the add image; opens the dialog with no existing behavior.
     */
    @OnClick(R.id.imgViewAddBehavior)
    public void addBehavior()
    {
        BehaviorDialog dialog = new BehaviorDialog( getActivity() );
        dialog.display();
    }

    /**
     * Unlike addBehavior, passes the existing behavior to the dialog.
     */
    public void editBehavior( Behavior b )
    {
        BehaviorDialog dialog = new BehaviorDialog( getActivity(), b );
        dialog.display();
    }

    /**
     * The parameter turns editing on (true) or off (false) for all three lists at once.
     */
    public void enableBehaviorEditMode( boolean b )
    {
        mEditMode = !mEditMode;
        mRedAdapter.enableEditMode( b );
        mYellowAdapter.enableEditMode( b );
        mGreenAdapter.enableEditMode( b );

        //toggle visibility of the add button when editing
        imgViewAddBehavior.setVisibility( b ? View.GONE : View.VISIBLE );

        //attach touch helpers to recycler views to enable swipe delete
        itemTouchHelperRed.attachToRecyclerView( b ? recyclerRed : null );
        // Passing null detaches a helper, so turning edit mode off stops swipes on all three
        // lists.
        itemTouchHelperYellow.attachToRecyclerView( b ? recyclerYellow : null );
        itemTouchHelperGreen.attachToRecyclerView( b ? recyclerGreen : null );
    }

    //called when behavior has been modified via the dialog
    public void onBehaviorModified( Behavior behavior, Behavior.Type behaviorType, String behaviorDescription )
    {
        //getting managed copy of Realm object to modify
        mActivity.getRealm().beginTransaction();
        // The record is found by the description it had before the edit, so the passed behavior
        // must still carry the old text; if several records share it, findFirst takes the first.
        // Example: renaming "Skip lunch" looks up "Skip lunch", then stores the new type and text
        // on that record.
        Behavior b = mActivity.getRealm().where( Behavior.class ).equalTo( Constants.REALM_KEY_BEHAVIOR_DESCRIPTION, behavior.getDescription() ).findFirst();
        // Changes to the managed object are written to the Realm, which allows such writes only
        // inside the open transaction.
        b.setBehaviorType( behaviorType );
        b.setDescription( behaviorDescription );
        mActivity.getRealm().commitTransaction();

        //behavior modified, toggle visibility of empty layout if needed
        toggleEmptyLayoutVisibility();
    }

    //called when behavior has been added via the dialog
    public void onBehaviorAdded( Behavior behavior )
    {
        mActivity.getRealm().beginTransaction();
        // A new managed object is created inside the transaction, and the type and description are
        // copied onto it from the passed behavior.
        Behavior b = mActivity.getRealm().createObject( Behavior.class );
        b.setBehaviorType( behavior.getBehaviorType() );
        b.setDescription( behavior.getDescription() );
        mActivity.getRealm().commitTransaction();

        //new object added to realm, toggle visibility of empty layout if needed
        toggleEmptyLayoutVisibility();
    }

    private ItemTouchHelper.SimpleCallback setupSwipeCallback( final BehaviorAdapter adapter, final RecyclerView recyclerView )
    {
        // Drag directions are 0, so only left and right swipes are handled and no drag ever
        // reaches onMove.
        return new ItemTouchHelper.SimpleCallback( 0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT )
        {
            @Override
            public boolean onMove( RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target )
            {
                return true;
            }

            // A swipe in either direction asks for confirmation through a dialog for the item at
            // the swiped position instead of deleting it directly.
            @Override
            public void onSwiped( RecyclerView.ViewHolder viewHolder, int swipeDir )
            {
                //open delete dialog
                openDeleteBehaviorDialog( adapter.getItem(viewHolder.getAdapterPosition()) );
            }
        };
    }

    public void openDeleteBehaviorDialog(final Behavior b )
    {
        DeleteBehaviorDialog dialog = new DeleteBehaviorDialog( mActivity, b );
        dialog.display();
    }

    /**
     * Takes no behavior, so all three lists are refreshed before the empty state is rechecked.
     */
    public void onDeleteDialogResponseReceived()
    {
        mRedAdapter.notifyDataSetChanged();
        mYellowAdapter.notifyDataSetChanged();
        mGreenAdapter.notifyDataSetChanged();

        //toggle visibility of empty list layout if needed
        toggleEmptyLayoutVisibility();
    }

    //get the counts of all the realm objects and determine if the list is empty
    //show layout instructing user to add a behavior if so
    //hide if not empty
    private void toggleEmptyLayoutVisibility()
    {
        // Example: counts of red 0, yellow 2, green 0 hide the empty layout; only 0, 0, 0 shows
        // it.
        linearLayoutEmpty.setVisibility( mRedAdapter.getItemCount() > 0 || mGreenAdapter.getItemCount() > 0 || mYellowAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE );
    }
}
