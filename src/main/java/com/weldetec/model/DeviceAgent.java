/*
 * A simulation agent that lives inside a GISSpace owner, moves between that space's places, and
 * forwards messages to the space's callback. The constructor (or instantiateBaseStructure_xjal)
 * creates a polyline and its level and resolves the owner reference. doCreate then assembles the
 * presentation, and doStart starts two cyclic timeouts that call onChangeSpeed and
 * onSensorsDataReceived. moveToNextRandom chooses a new target, and updatePathData turns the route
 * to that target into latitude/longitude pairs. Any method that reads gISSpace needs the owner to
 * be a GISSpace, since gISSpace is null otherwise.
 */
package com.weldetec.model;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.AnyLogicCustomProposalPriority;
import com.anylogic.engine.AnyLogicCustomSerialization;
import com.anylogic.engine.AnyLogicCustomSerializationMode;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.Engine;
import com.anylogic.engine.EventTimeout;
import com.anylogic.engine.LinkToAgentAnimationSettings;
import com.anylogic.engine.LinkToAgentAnimationSettingsImpl;
import com.anylogic.engine.LinkToAgentCollection;
import com.anylogic.engine.LinkToAgentStandardImpl;
import com.anylogic.engine.Point;
import com.anylogic.engine.Scale;
import com.anylogic.engine.elements.IElementDescriptor;
import com.anylogic.engine.markup.Curve;
import com.anylogic.engine.markup.GISMarkupSegment;
import com.anylogic.engine.markup.GISPoint;
import com.anylogic.engine.markup.Level;
import com.anylogic.engine.markup.LevelElement;
import com.anylogic.engine.presentation.LinkToAgentAnimator;
import com.anylogic.engine.presentation.ModelElementDescriptor;
import com.anylogic.engine.presentation.ShapeModelElementsGroup;
import com.anylogic.engine.presentation.ShapePolyLine;
import com.anylogic.engine.presentation.ShapeTopLevelPresentationGroup;
import com.anylogic.engine.presentation.UtilitiesColor;
import com.anylogic.engine.presentation.ViewArea;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class DeviceAgent extends Agent {
    /**
     * Current travel target. It is null until moveToNextRandom first runs, and updatePathData
     * reads its coordinates, so a target must be chosen before the path is built.
     */
    public GISPoint nextPlace;
    @AnyLogicInternalCodegenAPI
    private static Map<String, IElementDescriptor> elementDesciptors_xjal = createElementDescriptors(DeviceAgent.class);

    @AnyLogicInternalCodegenAPI
    public Map<String, IElementDescriptor> getElementDesciptors() {
        return elementDesciptors_xjal;
    }

    /**
     * Static, so every DeviceAgent shares this single Scale of 10, which getScale returns.
     */
    @AnyLogicCustomProposalPriority(
            type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT
    )
    public static final Scale scale = new Scale(10.0D);

    public Scale getScale() {
        return scale;
    }

    /**
     * Both timeouts are cyclic, with the first occurrence at 0 s and a 3 s period. They fire at 0,
     * 3, 6 s and so on after doStart.
     */
    public EventTimeout changeSpeed = new EventTimeout(this);
    public EventTimeout generateData = new EventTimeout(this);
    @AnyLogicInternalCodegenAPI
    protected static final int _STATECHART_COUNT_xjal = 0;

    /**
     * Events are matched by reference identity; any other timeout falls through to the superclass.
     * The same pattern is used by the other timeout hooks below.
     */
    @AnyLogicInternalCodegenAPI
    public String getNameOf(EventTimeout _e) {
        if (_e == this.changeSpeed) {
            return "changeSpeed";
        } else {
            return _e == this.generateData ? "generateData" : super.getNameOf(_e);
        }
    }

    @AnyLogicInternalCodegenAPI
    public EventTimeout.Mode getModeOf(EventTimeout _e) {
        if (_e == this.changeSpeed) {
            return EVENT_TIMEOUT_MODE_CYCLIC;
        } else {
            return _e == this.generateData ? EVENT_TIMEOUT_MODE_CYCLIC : super.getModeOf(_e);
        }
    }

    @AnyLogicInternalCodegenAPI
    public double getFirstOccurrenceTime(EventTimeout _e) {
        if (_e == this.changeSpeed) {
            return this.toModelTime(0.0D, SECOND);
        } else if (_e == this.generateData) {
            return this.toModelTime(0.0D, SECOND);
        } else {
            return super.getFirstOccurrenceTime(_e);
        }
    }

    @AnyLogicInternalCodegenAPI
    public double evaluateTimeoutOf(EventTimeout _e) {
        if (_e == this.changeSpeed) {
            return this.toModelTime(3.0D, SECOND);
        } else if (_e == this.generateData) {
            return this.toModelTime(3.0D, SECOND);
        } else {
            return super.evaluateTimeoutOf(_e);
        }
    }

    /**
     * Routes changeSpeed to onChangeSpeed and generateData to onSensorsDataReceived, both of which
     * have empty bodies here.
     */
    @AnyLogicInternalCodegenAPI
    public void executeActionOf(EventTimeout _e) {
        if (_e == this.changeSpeed) {
            this.onChangeSpeed();
        } else if (_e == this.generateData) {
            this.onSensorsDataReceived();
        } else {
            super.executeActionOf(_e);
        }

    }

    public ViewArea _origin_VA = new ViewArea(this, "[Origin]", 0.0D, 0.0D, 1000.0D, 600.0D);
    @AnyLogicInternalCodegenAPI
    protected static final int _polyline = 1;
    @AnyLogicInternalCodegenAPI
    protected static final int _SHAPE_NEXT_ID_xjal = 2;
    protected ShapePolyLine polyline;
    protected Level level;
    private Level[] _getLevels_xjal;
    protected ShapeTopLevelPresentationGroup presentation;
    protected ShapeModelElementsGroup icon;
    @AnyLogicCustomSerialization(AnyLogicCustomSerializationMode.REFERENCE)
    public transient GISSpace gISSpace;

    @AnyLogicInternalCodegenAPI
    public int getViewAreas(Map<String, ViewArea> _output) {
        if (_output != null) {
            _output.put("_origin_VA", this._origin_VA);
        }

        return 1 + super.getViewAreas(_output);
    }

    @AnyLogicInternalCodegenAPI
    public boolean isPublicPresentationDefined() {
        return true;
    }

    @AnyLogicInternalCodegenAPI
    public boolean isEmbeddedAgentPresentationVisible(Agent _a) {
        return super.isEmbeddedAgentPresentationVisible(_a);
    }

    /**
     * The vertex offsets are relative to the polyline's own position: (0,0), (30,10) and (0,20),
     * all at z 0.
     */
    @AnyLogicInternalCodegenAPI
    protected static final double[] _polyline_pointsDX_xjal() {
        return new double[]{0.0D, 30.0D, 0.0D};
    }

    @AnyLogicInternalCodegenAPI
    protected static final double[] _polyline_pointsDY_xjal() {
        return new double[]{0.0D, 10.0D, 20.0D};
    }

    @AnyLogicInternalCodegenAPI
    protected static final double[] _polyline_pointsDZ_xjal() {
        return new double[]{0.0D, 0.0D, 0.0D};
    }

    @AnyLogicInternalCodegenAPI
    private void _initialize_level_xjal() {
        this.level.addAll(new LevelElement[]{this.polyline});
    }

    public Level[] getLevels() {
        return this._getLevels_xjal;
    }

    @AnyLogicInternalCodegenAPI
    private void _createPersistentElementsBP0_xjal() {
        // Positioned at (-10,-10), so the vertices end up at (-10,-10), (20,0) and (-10,10). That
        // draws a shape pointing along +x around the agent origin.
        this.polyline = new ShapePolyLine(SHAPE_DRAW_2D3D, true, -10.0D, -10.0D, 0.0D, UtilitiesColor.black, UtilitiesColor.brown, 3, _polyline_pointsDX_xjal(), _polyline_pointsDY_xjal(), _polyline_pointsDZ_xjal(), false, 10.0D, 1.0D, LINE_STYLE_SOLID);
    }

    @AnyLogicInternalCodegenAPI
    private void _createPersistentElementsAP0_xjal() {
    }

    @AnyLogicInternalCodegenAPI
    private void _createPersistentElementsBS0_xjal() {
    }

    /**
     * The level must exist before getLevels is used, which is why the array is filled here. The
     * polyline is only added to the level later, in doCreate.
     */
    private void instantiatePersistentElements_xjal() {
        this.level = new Level(this, "level", SHAPE_DRAW_2D3D, 0.0D, true, true);
        this._getLevels_xjal = new Level[]{this.level};
        this._createPersistentElementsBP0_xjal();
    }

    @AnyLogicInternalCodegenAPI
    public ShapeTopLevelPresentationGroup getPresentationShape() {
        return this.presentation;
    }

    @AnyLogicInternalCodegenAPI
    public ShapeModelElementsGroup getModelElementsShape() {
        return this.icon;
    }

    /**
     * This constructor builds the structure immediately. The no-arg constructor skips that work
     * and leaves it to instantiateBaseStructure_xjal.
     */
    public DeviceAgent(Engine _engine, Agent _owner, AgentList<? extends DeviceAgent> _ownerPopulation) {
        super(_engine, _owner, _ownerPopulation);
        this.instantiateBaseStructureThis_xjal();
    }

    @AnyLogicInternalCodegenAPI
    public void onOwnerChanged_xjal() {
        // gISSpace is derived from the owner, so it is re-resolved each time the owner changes.
        super.onOwnerChanged_xjal();
        this.setupReferences_xjal();
    }

    @AnyLogicInternalCodegenAPI
    public void instantiateBaseStructure_xjal() {
        super.instantiateBaseStructure_xjal();
        this.instantiateBaseStructureThis_xjal();
    }

    @AnyLogicInternalCodegenAPI
    private void instantiateBaseStructureThis_xjal() {
        this.instantiatePersistentElements_xjal();
        this.setupReferences_xjal();
    }

    @AnyLogicInternalCodegenAPI
    private void setupReferences_xjal() {
        // Becomes null when the owner is missing or is not a GISSpace.
        this.gISSpace = this.get_GISSpace();
    }

    public DeviceAgent() {
    }

    @AnyLogicInternalCodegenAPI
    public void doCreate() {
        // Order matters here. The polyline is put into the level and the level is initialized
        // before the presentation group wraps that level, and the icon is created after the
        // presentation.
        super.doCreate();
        this.setupPlainVariables_DeviceAgent_xjal();
        this._createPersistentElementsAP0_xjal();
        this._initialize_level_xjal();
        this.level.initialize();
        this.presentation = new ShapeTopLevelPresentationGroup(this, true, 0.0D, 0.0D, 0.0D, 0.0D, new Object[]{this.level});
        this.icon = new ShapeModelElementsGroup(this, (ModelElementDescriptor[])this.getElementProperty("com.weldetec.model.DeviceAgent.icon", "modelElementDescriptors"), new Object[0]);
        this.icon.setIconOffsets(0.0D, 0.0D);
        this.setupInitialConditions_xjal(DeviceAgent.class);
        this._createPersistentElementsBS0_xjal();
    }

    @AnyLogicInternalCodegenAPI
    public void doStart() {
        // The timeouts start only after the superclass start, so their first firing at 0 s is
        // relative to when this runs.
        super.doStart();
        this.changeSpeed.start();
        this.generateData.start();
    }

    @AnyLogicInternalCodegenAPI
    public void setupPlainVariables_xjal() {
        this.setupPlainVariables_DeviceAgent_xjal();
    }

    @AnyLogicInternalCodegenAPI
    private void setupPlainVariables_DeviceAgent_xjal() {
    }

    public GISSpace get_GISSpace() {
        Agent owner = this.getOwner();
        // Returns null instead of throwing when the owner has another type.
        return owner instanceof GISSpace ? (GISSpace)owner : null;
    }

    @AnyLogicInternalCodegenAPI
    public static LinkToAgentAnimationSettings _connections_commonAnimationSettings_xjal = new LinkToAgentAnimationSettingsImpl(false, UtilitiesColor.black, 1.0D, LINE_STYLE_SOLID, ARROW_NONE, 0.0D);
    /**
     * A link collection shared by instance, animated with the common settings: black, width 1,
     * solid, no arrow.
     */
    public LinkToAgentCollection<Agent, Agent> connections = new LinkToAgentStandardImpl(this, _connections_commonAnimationSettings_xjal);

    public LinkToAgentCollection<? extends Agent, ? extends Agent> getLinkToAgentStandard_xjal() {
        return this.connections;
    }

    @AnyLogicInternalCodegenAPI
    public void drawLinksToAgents(boolean _underAgents_xjal, LinkToAgentAnimator _animator_xjal) {
        super.drawLinksToAgents(_underAgents_xjal, _animator_xjal);
        // Links are drawn only in the pass beneath agents.
        if (_underAgents_xjal) {
            _animator_xjal.drawLink(this, this.connections, true, true);
        }

    }

    public AgentList<? extends DeviceAgent> getPopulation() {
        return (AgentList)super.getPopulation();
    }

    public List<? extends DeviceAgent> agentsInRange(double distance) {
        return super.agentsInRange(distance);
    }

    @AnyLogicInternalCodegenAPI
    public void onDestroy() {
        // Both timeouts are torn down before the superclass destroy runs.
        this.changeSpeed.onDestroy();
        this.generateData.onDestroy();
        super.onDestroy();
    }

    public void sendMessage(SimulationMessage message) {
        // Requires gISSpace and its simulationCallback to be non-null, otherwise it throws a
        // NullPointerException.
        this.gISSpace.simulationCallback.messageArrived(message);
    }

    public void onChangeSpeed() {
    }

    public void onSensorsDataReceived() {
    }

    /**
     * Always returns -1. setID stores nothing, so calls to it do not change this value.
     */
    public Integer getID() {
        return -1;
    }

    public void setID(Integer id) {
    }

    /**
     * Always returns false.
     */
    public Boolean getAvailable() {
        return false;
    }

    /**
     * Static and shared by all DeviceAgents. Because it is pre-incremented, the first call to
     * incrementAndGet returns 1 and the second returns 2.
     */
    private static Integer count = 0;

    public static Integer incrementAndGet() {
        return ++count;
    }

    /**
     * Each inner list is one [latitude, longitude] pair, in route order. The list is rebuilt by
     * updatePathData.
     */
    public List<List<Double>> pathData = new ArrayList<>();
    @AnyLogicInternalCodegenAPI
    private static final long serialVersionUID = 720729330647862381L;

    // Picks a random place other than the current target and moves there.
    public void moveToNextRandom() {
        // Removes the current target by equals. On the first call nextPlace is null, so every
        // place stays eligible.
        List<GISPoint> places = this.gISSpace.getPlaces()
                .stream()
                .filter((p) -> !p.equals(this.nextPlace))
                .collect(Collectors.toList());
        // randomFrom picks from the filtered list using the agent's random source. The chosen
        // place becomes both the stored target and the moveTo destination.
        this.nextPlace = this.randomFrom(places);
        this.moveTo(this.nextPlace);
    }

    public void updatePathData() {
        // The old path is cleared first, so the pairs always describe the route from the current
        // position only.
        this.pathData.clear();
        Curve<GISMarkupSegment> curve = this.getRouteProvider()
                .getPathData(this.getLatitude(), this.getLongitude(), this.nextPlace.getLatitude(), this.nextPlace.getLongitude());

        // One pair is added per segment start, plus the end of the last segment. For example, 3
        // segments give 4 pairs, and a curve with 0 segments leaves the list empty.
        for(int i = 0; i < curve.getSegmentCount(); ++i) {
            GISMarkupSegment segment = curve.getSegment(i);
            Point start = segment.getStart(new Point());
            this.pathData.add(List.of(start.getLatitude(), start.getLongitude()));
            // Only the last segment's end is added, because every earlier end is the start of the
            // next segment and adding it would duplicate the point.
            if (i == curve.getSegmentCount() - 1) {
                Point end = segment.getEnd(new Point());
                this.pathData.add(List.of(end.getLatitude(), end.getLongitude()));
            }
        }

    }
}
