/*
 * Accessor pairs for a daily record: its Date, a float monthNumber, a list of act-and-quantity
 * entries, a float pointTotal and a dateString.
 */
package io.realm;

import com.dalteza.irecovery.Model.DailyRecordKVPair;

import java.util.Date;

public interface DailyRecordRealmProxyInterface {
    public Date realmGet$date();
    public void realmSet$date(Date value);
    public float realmGet$monthNumber();
    public void realmSet$monthNumber(float value);
    /**
     * pointMap is a RealmList of DailyRecordKVPair, each pairing an act with its quantity.
     */
    public RealmList<DailyRecordKVPair> realmGet$pointMap();
    public void realmSet$pointMap(RealmList<DailyRecordKVPair> value);
    public float realmGet$pointTotal();
    public void realmSet$pointTotal(float value);
    public String realmGet$dateString();
    public void realmSet$dateString(String value);
}
