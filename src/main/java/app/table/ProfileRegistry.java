/*
 * Keeps named layout profiles, each bundling up to sixteen handler objects that are keyed by their
 * interface class. register builds a profile from a class-to-instance map and stores it under a
 * name, lookup reads one handler back, and applyProfile assigns a profile to an element and runs
 * that profile's install handler. A separate default profile, built in the constructor and not
 * stored in the map, carries only a bend handler and a path calculator.
 */
package app.table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProfileRegistry {

    private final LayoutProfile defaultProfile;

    Map profiles;

    /**
     * An unmodifiable view of the map's keys, so it reflects later register and unregister calls
     * without being rebuilt, and callers cannot change the registry through it.
     */
    Set profileNames;

    private static final long decryptionKey = LongTable.create(1429904168928986450L, 8206827274134215612L, null).advance(59410387223409L);

    public ProfileRegistry() {
        super();
        long key = decryptionKey ^ 0x1bd652e043faL;
        defaultProfile = new LayoutProfile("DEFAULT");
        defaultProfile.bendHandler = new DefaultBendHandler();
        defaultProfile.pathCalculator = new DefaultPathCalculator();
        profiles = new HashMap();
        profileNames = Collections.unmodifiableSet(profiles.keySet());
    }

    /**
     * A new map is built on each call, holding the two handlers that register requires, so a
     * caller can add its own entries and pass the map to register without affecting other callers.
     */
    public Map defaultHandlers() {
        long key = decryptionKey ^ 0x674db4bf2e1L;
        Map result = new HashMap();
        result.put(BendHandler.class, new DefaultBendHandler());
        result.put(PathCalculator.class, new DefaultPathCalculator());
        return result;
    }

    public void register(String name, Map instances) {
        long key = decryptionKey ^ 0x626cfe172220L;
        LayoutProfile profile = new LayoutProfile(name);
        // Classes missing from the map leave their field null, and entries under any other key are
        // ignored; a value of the wrong type under a known key fails with ClassCastException.
        profile.paintHandler = (PaintHandler) instances.get(PaintHandler.class);
        profile.containsHandler = (ContainsHandler) instances.get(ContainsHandler.class);
        profile.boundsHandler = (BoundsHandler) instances.get(BoundsHandler.class);
        profile.intersectionHandler = (IntersectionHandler) instances.get(IntersectionHandler.class);
        profile.selectionHandler = (SelectionHandler) instances.get(SelectionHandler.class);
        profile.pathCalculator = (PathCalculator) instances.get(PathCalculator.class);
        profile.labelHandler = (LabelHandler) instances.get(LabelHandler.class);
        profile.highlightHandler = (HighlightHandler) instances.get(HighlightHandler.class);
        profile.copyHandler = (CopyHandler) instances.get(CopyHandler.class);
        profile.serializationHandler = (SerializationHandler) instances.get(SerializationHandler.class);
        profile.bendHandler = (BendHandler) instances.get(BendHandler.class);
        profile.portHandler = (PortHandler) instances.get(PortHandler.class);
        profile.bridgeHandler = (BridgeHandler) instances.get(BridgeHandler.class);
        profile.installHandler = (InstallHandler) instances.get(InstallHandler.class);
        profile.userDataHandler = (UserDataHandler) instances.get(UserDataHandler.class);
        profile.styleHandler = (StyleHandler) instances.get(StyleHandler.class);
        // These checks run after every field is read but before put, so a map lacking either
        // required handler leaves the registry unchanged.
        if (profile.pathCalculator == null) {
            throw new IllegalArgumentException("Need PathCalculator instance!");
        }
        if (profile.bendHandler == null) {
            throw new IllegalArgumentException("Need BendHandler instance!");
        }
        // An existing profile of the same name is replaced, while elements that already hold the
        // old profile object keep it.
        profiles.put(name, profile);
    }

    public Object lookup(String name, Class c) {
        long key = decryptionKey ^ 0x8d60ba56891L;
        // An unknown name gives null, the same result as a registered profile that has no handler
        // of that class or a class that is not among those checked below.
        LayoutProfile profile = (LayoutProfile) profiles.get(name);
        if (profile == null) {
            return null;
        }
        // Classes are compared by identity, so asking with a subclass or subinterface of a handler
        // type returns null.
        if (c == PaintHandler.class) {
            return profile.paintHandler;
        }
        if (c == ContainsHandler.class) {
            return profile.containsHandler;
        }
        if (c == BoundsHandler.class) {
            return profile.boundsHandler;
        }
        if (c == IntersectionHandler.class) {
            return profile.intersectionHandler;
        }
        if (c == SelectionHandler.class) {
            return profile.selectionHandler;
        }
        if (c == PathCalculator.class) {
            return profile.pathCalculator;
        }
        if (c == LabelHandler.class) {
            return profile.labelHandler;
        }
        if (c == HighlightHandler.class) {
            return profile.highlightHandler;
        }
        if (c == CopyHandler.class) {
            return profile.copyHandler;
        }
        if (c == SerializationHandler.class) {
            return profile.serializationHandler;
        }
        if (c == BendHandler.class) {
            return profile.bendHandler;
        }
        if (c == PortHandler.class) {
            return profile.portHandler;
        }
        if (c == BridgeHandler.class) {
            return profile.bridgeHandler;
        }
        if (c == InstallHandler.class) {
            return profile.installHandler;
        }
        if (c == UserDataHandler.class) {
            return profile.userDataHandler;
        }
        if (c == StyleHandler.class) {
            return profile.styleHandler;
        }
        return null;
    }

    /**
     * This profile is never put in the map, so lookup and applyProfile with the name DEFAULT do
     * not reach it unless some other profile was registered under that name.
     */
    LayoutProfile getDefaultProfile() {
        return defaultProfile;
    }

    /**
     * An unknown name throws. Applying the profile the element already has does nothing, so the
     * install handler and update run only on an actual change.
     */
    public void applyProfile(ProfiledElement element, String name) {
        LayoutProfile profile =
                (LayoutProfile) profiles.get(name);
        if (profile == null) {
            throw new IllegalArgumentException();
        }
        if (ProfiledElement.getProfile(element) != profile) {
            ProfiledElement.setProfile(element, profile);
            // The install handler is optional, and install runs before update, so update sees the
            // element after installation.
            if (ProfiledElement.getProfile(element).installHandler != null) {
                ProfiledElement.getProfile(element).installHandler.install(element);
            }
            element.update();
        }
    }

    public Set getProfileNames() {
        return profileNames;
    }

    /**
     * An unknown name is ignored. Elements already using the profile are not touched here.
     */
    public void unregister(String name) {
        profiles.remove(name);
    }

}
