/*
 * Realm-persisted behavior with a description and a RED, YELLOW or GREEN category. The category is
 * stored as the enum's name string and converted back to the enum on read.
 */
package com.dalteza.irecovery.Model;

import io.realm.RealmObject;

/**
 * Model for a behavior.
 */

public class Behavior extends RealmObject {

    /**
     * Enum for behavior types.
     */
    public enum Type {

        RED,
        YELLOW,
        GREEN

    }

    private String behaviorType;
    private String description;

    public Behavior() {
    }

    public Behavior( Type type, String description ) {

        setBehaviorType( type );
        setDescription( description );

    }

    public void setBehaviorType( Type t ) {
        this.behaviorType = t.toString();
    }

    /**
     * valueOf throws IllegalArgumentException for a stored string that is not an exact enum name.
     * It throws NullPointerException when no type was set, as after the no-argument constructor.
     */
    public Type getBehaviorType() {
        return Type.valueOf( behaviorType );
    }

    public String getDescription() {
        return description;
    }

    public void setDescription( String description ) {
        this.description = description;
    }
}
