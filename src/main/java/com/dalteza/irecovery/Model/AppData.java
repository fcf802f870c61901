/*
 * Builds the app's preset recovery acts once, when the class is first loaded. String arrays for
 * titles and logging questions are read from resources through App.getInstance(), and each
 * category list is then built from them. The arrays must be declared above the lists, because
 * static fields are set up in the order they appear. Each preset pairs index i of a names array
 * with index i of its matching questions array. The lists come from Arrays.asList, so they have a
 * fixed size: set works, but add or remove throws UnsupportedOperationException.
 */
package com.dalteza.irecovery.Model;

import com.dalteza.irecovery.App;
import com.dalteza.irecovery.R;

import java.util.Arrays;
import java.util.List;

/**
 * Static data for app-wide use.  Contains preset lists of items for user selection, such as
 * recovery acts.
 */

public class AppData {

    // Activity titles
    private static String[] recoveryActNames = App.getInstance().getResources().getStringArray( R.array.recovery_act_names );
    /**
     * Each array is read only once, at class initialization. App.getInstance() must already be
     * usable by then, or the whole static initializer fails and AppData cannot be used.
     */
    private static String[] spiritualActNames = App.getInstance().getResources().getStringArray( R.array.spiritual_act_names );
    private static String[] psychologicalActNames = App.getInstance().getResources().getStringArray( R.array.mental_psychological_acts );
    private static String[] physicalActNames = App.getInstance().getResources().getStringArray( R.array.physical_acts );

    // Questions for recovery act logging
    private static String[] recoveryActQuestions = App.getInstance().getResources().getStringArray( R.array.recovery_act_questions );

    /**
     * The questions arrays run parallel to the names arrays. A resource array shorter than the
     * highest index used below throws ArrayIndexOutOfBoundsException during class loading.
     */
    private static String[] spiritualActQuestions  = App.getInstance().getResources().getStringArray( R.array.spiritual_act_questions );

    private static String[] psychologicalActQuestions  = App.getInstance().getResources().getStringArray( R.array.mental_psychological_questions ) ;

    private static String[] physicalActQuestions  = App.getInstance().getResources().getStringArray( R.array.physical_questions ) ;


    // RecoveryAct objects
    public static List<RecoveryAct> recoveryActs = Arrays.asList(
            new RecoveryAct( RecoveryAct.Type.RECOVERY, recoveryActNames[0], 7, 0, 0, recoveryActQuestions[0] ),
            new RecoveryAct( RecoveryAct.Type.RECOVERY, recoveryActNames[1], 5, 0, 1, recoveryActQuestions[1] ),
            new RecoveryAct( RecoveryAct.Type.RECOVERY, recoveryActNames[2], 2, 0, 0, recoveryActQuestions[2] ),
            new RecoveryAct( RecoveryAct.Type.RECOVERY, recoveryActNames[3], 1, 2, 0, recoveryActQuestions[3] ),
            new RecoveryAct( RecoveryAct.Type.RECOVERY, recoveryActNames[4], 1, 0, 0, recoveryActQuestions[4] ),
            new RecoveryAct( RecoveryAct.Type.RECOVERY, recoveryActNames[5], 4, 0, 1, recoveryActQuestions[5] ),
            new RecoveryAct( RecoveryAct.Type.RECOVERY, recoveryActNames[6], 2, 1, 0, recoveryActQuestions[6] )
    );

    /**
     * Constructor arguments are type, title, pointValue, maxPerDay, maxPerWeek and question. For
     * example, spiritualActNames[2] is worth 1 point, with maxPerDay 0 and maxPerWeek 7.
     */
    public static List<RecoveryAct> spiritualActs = Arrays.asList(
            new RecoveryAct( RecoveryAct.Type.SPIRITUAL, spiritualActNames[0], 3, 0, 0, spiritualActQuestions[0] ),
            new RecoveryAct( RecoveryAct.Type.SPIRITUAL, spiritualActNames[1], 1, 2, 0, spiritualActQuestions[1] ),
            new RecoveryAct( RecoveryAct.Type.SPIRITUAL, spiritualActNames[2], 1, 0, 7, spiritualActQuestions[2] ),
            new RecoveryAct( RecoveryAct.Type.SPIRITUAL, spiritualActNames[3], 1, 0, 0, spiritualActQuestions[3] )
    );

    /**
     * The first three psychological presets share a point value of 5 and both limits set to 0. The
     * last is worth 1 point, with maxPerWeek 1.
     */
    public static List<RecoveryAct> psychologicalActs = Arrays.asList(
            new RecoveryAct( RecoveryAct.Type.PSYCHOLOGICAL, psychologicalActNames[0], 5, 0, 0, psychologicalActQuestions[0] ),
            new RecoveryAct( RecoveryAct.Type.PSYCHOLOGICAL, psychologicalActNames[1], 5, 0, 0, psychologicalActQuestions[1] ),
            new RecoveryAct( RecoveryAct.Type.PSYCHOLOGICAL, psychologicalActNames[2], 5, 0, 0, psychologicalActQuestions[2] ),
            new RecoveryAct( RecoveryAct.Type.PSYCHOLOGICAL, psychologicalActNames[3], 1, 0, 1, psychologicalActQuestions[3] )
    );

    /**
     * There are seven physical presets. Index 4 is worth 3 points with maxPerWeek 2, and index 5
     * is worth 5 points with no limits set.
     */
    public static List<RecoveryAct> physicalActs = Arrays.asList(
            new RecoveryAct( RecoveryAct.Type.PHYSICAL, physicalActNames[0], 2, 0, 0, physicalActQuestions[0] ),
            new RecoveryAct( RecoveryAct.Type.PHYSICAL, physicalActNames[1], 1, 0, 0, physicalActQuestions[1] ),
            new RecoveryAct( RecoveryAct.Type.PHYSICAL, physicalActNames[2], 1, 1, 0, physicalActQuestions[2] ),
            new RecoveryAct( RecoveryAct.Type.PHYSICAL, physicalActNames[3], 1, 1, 0, physicalActQuestions[3] ),
            new RecoveryAct( RecoveryAct.Type.PHYSICAL, physicalActNames[4], 3, 0, 2, physicalActQuestions[4] ),
            new RecoveryAct( RecoveryAct.Type.PHYSICAL, physicalActNames[5], 5, 0, 0, physicalActQuestions[5] ),
            new RecoveryAct( RecoveryAct.Type.PHYSICAL, physicalActNames[6], 1, 0, 1, physicalActQuestions[6] )
    );
}
