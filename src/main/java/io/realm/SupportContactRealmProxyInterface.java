/*
 * Accessor pairs for a support contact's name, phone and photoURI, all held as strings.
 */
package io.realm;

public interface SupportContactRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$photoURI();
    public void realmSet$photoURI(String value);
}
