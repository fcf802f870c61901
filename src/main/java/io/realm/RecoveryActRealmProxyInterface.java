/*
 * Accessor pairs for a recovery act: its title, int pointValue, isActive flag, activityType,
 * maxPerWeek and maxPerDay limits and question text, each read through realmGet$ and written
 * through realmSet$.
 */
package io.realm;

public interface RecoveryActRealmProxyInterface {
    public String realmGet$title();
    public void realmSet$title(String value);
    public int realmGet$pointValue();
    public void realmSet$pointValue(int value);
    public boolean realmGet$isActive();
    public void realmSet$isActive(boolean value);
    public String realmGet$activityType();
    public void realmSet$activityType(String value);
    public int realmGet$maxPerWeek();
    public void realmSet$maxPerWeek(int value);
    public int realmGet$maxPerDay();
    public void realmSet$maxPerDay(int value);
    public String realmGet$question();
    public void realmSet$question(String value);
}
