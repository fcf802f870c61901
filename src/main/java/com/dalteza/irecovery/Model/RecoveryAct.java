/*
 * Realm-persisted activity with a title, a point value, per-day and per-week limits, a logging
 * question and an active flag. The category is stored as the enum's name string. The full
 * constructor marks every new act active, and the empty constructor is there for Realm.
 * getQuestion falls back to a resource default when no question is stored.
 */
package com.dalteza.irecovery.Model;

import com.dalteza.irecovery.App;
import com.dalteza.irecovery.R;

import io.realm.RealmObject;

/**
 * Model for one of the recovery acts that is listed in the app settings.
 */

public class RecoveryAct extends RealmObject {

    /**
     * The Type is the Activity Category, i.e. Physical, Spiritual, Mental.
     */
    public enum Type {
        RECOVERY,
        SPIRITUAL,
        PSYCHOLOGICAL,
        PHYSICAL,
        CUSTOM
    }

    private String title;
    private int pointValue;
    private int maxPerWeek;
    private int maxPerDay;
    private String question;
    private boolean isActive;
    private String activityType;

    public RecoveryAct() {
    }

    /**
     * maxPerDay comes before maxPerWeek in the argument list. The AppData presets rely on this
     * order, so swapping it would quietly swap their limits.
     */
    public RecoveryAct( Type type, String title, int pointValue, int maxPerDay, int maxPerWeek, String question ) {
        setActivityType( type );
        setTitle( title );
        setPointValue( pointValue );
        setMaxPerDay( maxPerDay );
        setMaxPerWeek( maxPerWeek );
        setQuestion( question );
        setActive( true );
    }

    public String getTitle() {
        return title;
    }

    public void setTitle( String title ) {
        this.title = title;
    }

    public int getPointValue() {
        return pointValue;
    }

    public void setPointValue( int pointValue ) {
        this.pointValue = pointValue;
    }

    public int getMaxPerWeek() {
        return maxPerWeek;
    }

    public void setMaxPerWeek( int maxPerWeek ) {
        this.maxPerWeek = maxPerWeek;
    }

    /**
     * Stores the enum's name, which is the form getActivityType expects to read back.
     */
    public void setActivityType( Type t ) {
        this.activityType = t.toString();
    }

    /**
     * valueOf throws when the stored string is null, or is not an exact enum name after a direct
     * string assignment.
     */
    public Type getActivityType() {
        return Type.valueOf( activityType );
    }

    /**
     * A null or empty question falls back to the default resource string at read time, while the
     * stored field stays empty. The default therefore follows the device language.
     */
    public String getQuestion() {

        if( question == null || question.isEmpty() ) {
            return App.getInstance().getResources().getString( R.string.recovery_act_default_question );
        }
        else {
            return question;
        }
    }

    public void setQuestion( String question ) {
        this.question = question;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive( boolean active ) {
        isActive = active;
    }

    public int getMaxPerDay() {
        return maxPerDay;
    }

    public void setMaxPerDay( int maxPerDay ) {
        this.maxPerDay = maxPerDay;
    }

    /**
     * Stores the string unchanged, so a value other than an exact Type name breaks
     * getActivityType.
     */
    public void setActivityType( String activityType ) {
        this.activityType = activityType;
    }
}
