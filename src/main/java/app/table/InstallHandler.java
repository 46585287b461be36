/*
 * A callback that sets up profile-specific behaviour on a single profiled element.
 */
package app.table;

/**
 * Installs a profile's behaviour on an element that takes the profile.
 */
public interface InstallHandler {

    void install(ProfiledElement element);
}
