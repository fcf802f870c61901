/*
 * Realm record of one day's logged acts, holding a list of act and points pairs. It keeps the date
 * both as a Date and as an MM_dd_yyyy string through DateHelper, and each date setter updates the
 * other form. setPoints writes into the pair list, getPointTotal sums it, and getMonthNumber
 * derives the month from the Date.
 */
package com.dalteza.irecovery.Model;

import com.dalteza.irecovery.Util.DateHelper;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Calendar;
import java.util.Date;

/**
 * Model for a group of recovery acts logged for a day.
 */

public class DailyRecord extends RealmObject {

    private RealmList<DailyRecordKVPair> pointMap;
    private String dateString;
    private float pointTotal;
    private float monthNumber;
    private Date date;


    public DailyRecord() {
        pointMap = new RealmList<>();
    }

    public String getDateString() {
        return dateString;
    }

    public void setDateString( String newDate ) {

        this.dateString = newDate;
        this.date = DateHelper.stringToDate_MM_dd_yyyy( newDate );

    }

    public Date getDate() {
        return this.date;
    }

    public void setDate( Date newDate ) {

        this.date = newDate;
        this.dateString = DateHelper.dateToString_MM_dd_yyyy( newDate );
    }

    public RealmList<DailyRecordKVPair> getPointMap() {
        return pointMap;
    }

    public void setPointMap( RealmList<DailyRecordKVPair> pointsMap ) {
        this.pointMap = pointsMap;
    }

    /**
     * Returns the first pair whose act equals the given act, or null when none does.
     */
    public DailyRecordKVPair getRecordForAct( RecoveryAct act ) {

        for( DailyRecordKVPair dr : pointMap ) {

            if( dr.getAct().equals( act ) ) {
                return dr;
            }

        }

        return null;
    }

    /**
     * Stores the point value times the quantity in the pair's quantity field. For example,
     * pointValue 7 and quantity 2 store 14. A pair whose act has the same title is overwritten;
     * otherwise a new pair is appended.
     */
    public void setPoints( RecoveryAct act, int quantity ) {

        int points = act.getPointValue() * quantity;

        for( DailyRecordKVPair dr : pointMap ) {

            if( dr.getAct().getTitle().equals( act.getTitle() ) ) {
                dr.setQuantity( points );
                return;
            }

        }

        pointMap.add( new DailyRecordKVPair( act, points ) );

    }

    /**
     * Adds up the quantity of every pair, which setPoints has already scaled by point value. An
     * empty list gives 0.
     */
    public float getPointTotal() {

        float points = 0;

        for( DailyRecordKVPair pair : pointMap ) {
            points += pair.getQuantity();
        }

        return points;
    }

    /**
     * Calendar.MONTH is zero-based, so January gives 0 and December gives 11. date must be set
     * first, since setTime on null throws.
     */
    public float getMonthNumber() {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime( date );
        return calendar.get( Calendar.MONTH );

    }

    public void setMonthNumber( float monthNumber ) {
        this.monthNumber = monthNumber;
    }
}
