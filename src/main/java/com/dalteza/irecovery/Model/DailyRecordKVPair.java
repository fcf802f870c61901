package com.dalteza.irecovery.Model;

import io.realm.RealmObject;

/**
 * Model key value pair for a daily record of an activity and the amount completed.
 */

public class DailyRecordKVPair extends RealmObject {

    RecoveryAct act;
    int quantity;

    // Realm constructor
    public DailyRecordKVPair() {
        quantity = 0;
    }

    public DailyRecordKVPair( RecoveryAct act, int value ) {

        quantity = 0;
        this.setAct( act );
        this.setQuantity( value );

    }

    public RecoveryAct getAct() {
        return act;
    }

    public void setAct( RecoveryAct act ) {
        this.act = act;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Quantity times the act's point value, e.g. 3 × 5 = 15. The act must be set, or this throws
     * NullPointerException.
     */
    public int getValue() {
        return quantity * act.getPointValue();
    }

    public void setQuantity( int val ) {
        this.quantity = val;
    }

}
