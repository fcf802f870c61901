/*
 * Accessor pairs linking one RecoveryAct to an int quantity.
 */
package io.realm;

import com.dalteza.irecovery.Model.RecoveryAct;

public interface DailyRecordKVPairRealmProxyInterface {
    public RecoveryAct realmGet$act();
    public void realmSet$act(RecoveryAct value);
    public int realmGet$quantity();
    public void realmSet$quantity(int value);
}
