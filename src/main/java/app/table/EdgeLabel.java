/*
 * Holds one label of an edge view. The label carries its text, colour, icon and visibility, plus
 * either a built-in placement byte with its numbers or a custom label model with its parameter.
 * getLabelModel decides which model applies: a custom model first, else one of three static model
 * instances that every label with that byte shares. getModelParameterAt and getLocation both go
 * through getLabelModel. Both also need the realizer field, which EdgeRealizerContext sets in
 * createLabel and addLabel.
 */
package app.table;

import java.awt.Color;
import java.awt.geom.Point2D;
import javax.swing.Icon;
import app.geom.Coordinate;
import app.layout.LabelModel;
import app.layout.PlacementDescriptor;
import app.layout.RotatedSliderModel;

/**
 * A label of an edge view: text, colour and icon, and where it sits. The place is either a
 * built-in model byte (with distance, ratio, side and preferred placement; the models
 * {@link #FREE}, {@link #CENTER_SLIDER} and {@link #SIDE_SLIDER} take a model parameter of their
 * {@link LabelModel}) or a custom label model with its parameter.
 */
public class EdgeLabel
{
    /**
     * These are the built-in model bytes stored in model. Only FREE, CENTER_SLIDER and SIDE_SLIDER
     * map to a LabelModel in getLabelModel; the other four give null there.
     */
    public static final byte CENTER = 0;
    public static final byte SIDE = 1;
    public static final byte SOURCE = 2;
    public static final byte TARGET = 3;
    public static final byte FREE = 4;
    public static final byte CENTER_SLIDER = 5;
    public static final byte SIDE_SLIDER = 6;

    /**
     * These are the values for preferredPlacement, which this class only stores and hands back.
     */
    public static final byte ANYWHERE = 0;
    public static final byte AT_SOURCE = 1;
    public static final byte AT_CENTER = 2;
    public static final byte AT_TARGET = 3;

    /**
     * Static instances, so every label using the same model byte gets the very same model object.
     */
    private static final LabelModel FREE_MODEL = new SmartLabelModel();
    private static final LabelModel CENTER_SLIDER_MODEL = new RotatedSliderModel(RotatedSliderModel.CENTER_SLIDER);
    private static final RotatedSliderModel SIDE_SLIDER_MODEL = new RotatedSliderModel(RotatedSliderModel.SIDE_SLIDER);

    static {
        // Runs once when the class loads, so the shared side-slider model has distance 10 before
        // any label can reach it.
        SIDE_SLIDER_MODEL.setDistance(10);
    }

    /**
     * This field is package-private so EdgeRealizerContext can set it. It stays null until the
     * label is made by createLabel or passed to addLabel, and while it is null getModelParameterAt
     * and getLocation return null.
     */
    EdgeRealizerContext realizer;
    /**
     * This field is never null, because setText turns null into an empty string.
     */
    private String text = "";
    private Color textColor = Color.BLACK;
    private boolean visible = true;
    private Icon icon;
    private byte model = CENTER;
    private double distance;
    private double ratio = 0.5;
    private byte modelPosition = SmartLabelParameter.CENTER;
    private byte preferredPlacement = ANYWHERE;
    private PlacementDescriptor preferredPlacementDescriptor;
    private LabelModel customModel;
    private Object modelParameter;

    /**
     * A copy of this label, with the same model, parameter and placement, on no edge view.
     */
    EdgeLabel copy()
    {
        // The copy shares, rather than clones, the colour, icon, descriptor, custom model and
        // parameter objects. realizer stays null until addLabel sets it, as the copy constructor
        // of EdgeRealizerContext does.
        EdgeLabel copy = new EdgeLabel();
        copy.text = text;
        copy.textColor = textColor;
        copy.visible = visible;
        copy.icon = icon;
        copy.model = model;
        copy.distance = distance;
        copy.ratio = ratio;
        copy.modelPosition = modelPosition;
        copy.preferredPlacement = preferredPlacement;
        copy.preferredPlacementDescriptor = preferredPlacementDescriptor;
        copy.customModel = customModel;
        copy.modelParameter = modelParameter;
        return copy;
    }

    public EdgeRealizerContext getRealizer()
    {
        return realizer;
    }

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text == null ? "" : text;
    }

    public Color getTextColor()
    {
        return textColor;
    }

    public void setTextColor(Color color)
    {
        textColor = color;
    }

    public boolean isVisible()
    {
        return visible;
    }

    public void setVisible(boolean visible)
    {
        this.visible = visible;
    }

    public Icon getIcon()
    {
        return icon;
    }

    public void setIcon(Icon icon)
    {
        this.icon = icon;
    }

    public byte getModel()
    {
        return model;
    }

    /**
     * Sets a built-in model; this drops a custom model and the model parameter.
     */
    public void setModel(byte model)
    {
        // Both fields must be cleared for the new byte to take effect. With a custom model left in
        // place, getLabelModel would keep returning it.
        this.model = model;
        customModel = null;
        modelParameter = null;
    }

    public double getDistance()
    {
        return distance;
    }

    public void setDistance(double distance)
    {
        this.distance = distance;
    }

    public double getRatio()
    {
        return ratio;
    }

    public void setRatio(double ratio)
    {
        this.ratio = ratio;
    }

    public byte getModelPosition()
    {
        return modelPosition;
    }

    public void setModelPosition(byte position)
    {
        modelPosition = position;
    }

    public byte getPreferredPlacement()
    {
        return preferredPlacement;
    }

    public void setPreferredPlacement(byte placement)
    {
        preferredPlacement = placement;
    }

    public PlacementDescriptor getPreferredPlacementDescriptor()
    {
        return preferredPlacementDescriptor;
    }

    public void setPreferredPlacementDescriptor(PlacementDescriptor descriptor)
    {
        preferredPlacementDescriptor = descriptor;
    }

    /**
     * Whether the label is placed by a custom model set with {@link #setLabelModel}.
     */
    public boolean hasCustomModel()
    {
        return customModel != null;
    }

    /**
     * The custom model, else the model of the built-in model byte (null for those without one).
     */
    public LabelModel getLabelModel()
    {
        // A custom model wins over the model byte, so only setModel, or setLabelModel with null,
        // switches back to the built-in models.
        if (customModel != null) {
            return customModel;
        }
        switch (model) {
            case FREE:
                return FREE_MODEL;
            case CENTER_SLIDER:
                return CENTER_SLIDER_MODEL;
            case SIDE_SLIDER:
                return SIDE_SLIDER_MODEL;
            // CENTER, SIDE, SOURCE and TARGET have no LabelModel here. A fresh label, whose model
            // is CENTER, therefore returns null.
            default:
                return null;
        }
    }

    /**
     * The model byte is left as it is; it is ignored while the custom model is set.
     */
    public void setLabelModel(LabelModel labelModel, Object parameter)
    {
        customModel = labelModel;
        modelParameter = parameter;
    }

    public Object getModelParameter()
    {
        return modelParameter;
    }

    public void setModelParameter(Object parameter)
    {
        // The parameter is not checked against the model currently in effect.
        modelParameter = parameter;
    }

    /**
     * The parameter of the label model that puts the label nearest to the point, or null without
     * a model or an edge view.
     */
    public Object getModelParameterAt(double x, double y)
    {
        LabelModel m = getLabelModel();
        // Without an edge view there are no node views for the model to measure the point against.
        if (m == null || realizer == null) {
            return null;
        }
        // The model gets the edge view and both of its node views. Those lookups go through the
        // edge view's Document binding.
        return m.createModelParameter(new Coordinate(x, y), realizer, realizer.getSourceRealizer(),
                realizer.getTargetRealizer());
    }

    /**
     * The label centre its model and parameter give, or null without them or an edge view.
     */
    public Point2D getLocation()
    {
        LabelModel m = getLabelModel();
        // Unlike getModelParameterAt, this also needs a parameter. A label just switched by
        // setModel, which clears the parameter, returns null until a new parameter is set.
        if (m == null || modelParameter == null || realizer == null) {
            return null;
        }
        return m.getLocation(modelParameter, realizer);
    }
}
