/*
 * Accessor pairs for a behavior's behaviorType and description strings.
 */
package io.realm;

public interface BehaviorRealmProxyInterface {
    public String realmGet$behaviorType();
    public void realmSet$behaviorType(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
}
