/*
 * Base class for elements driven by a layout profile. The profile is read and set through static
 * helpers, and each subclass decides in update how to react to a change.
 */
package app.table;

/**
 * An element whose behaviour comes from a {@link LayoutProfile}; it updates itself when its
 * profile changes.
 */
public abstract class ProfiledElement {

    private LayoutProfile profile;

    static LayoutProfile getProfile(ProfiledElement element) {
        return element.profile;
    }

    /**
     * Only stores the profile. Callers must call update themselves if the element is to follow the
     * change.
     */
    static void setProfile(ProfiledElement element, LayoutProfile profile) {
        element.profile = profile;
    }

    public abstract void update();
}
