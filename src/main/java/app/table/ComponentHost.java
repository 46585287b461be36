package app.table;

import javax.swing.JComponent;

/**
 * A component whose client properties can override the timing of {@link AutoRepeatMouseListener}.
 */
class ComponentHost extends JComponent {
}
