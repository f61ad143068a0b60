/*
 * Runs a GIS map environment that hosts a population of DeviceAgent objects and lets outside code
 * add, look up and remove them. The constructor builds the map and its level. doCreate then builds
 * the drawing shapes, binds the space to the map, and gives each device already in the population
 * its speed, environment and starting point before creating it. doStart starts those devices.
 * Devices added later go through add_devices or addDevice. The places list holds GISPoint objects
 * tied to the same map, so the map must exist before addPlace is called.
 */
package com.weldetec.model;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentArrayList;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.AnyLogicCustomProposalType;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.Engine;
import com.anylogic.engine.LinkToAgentAnimationSettings;
import com.anylogic.engine.LinkToAgentAnimationSettingsImpl;
import com.anylogic.engine.LinkToAgentCollection;
import com.anylogic.engine.LinkToAgentStandardImpl;
import com.anylogic.engine.database.TableInput;
import com.anylogic.engine.elements.IElementDescriptor;
import com.anylogic.engine.gis.AnyLogicOnlineRouteProvider;
import com.anylogic.engine.gis.GISRouteNotFoundBehavior;
import com.anylogic.engine.gis.RouteProviderTransportType;
import com.anylogic.engine.gis.RoutingMethod;
import com.anylogic.engine.gis.TileURLProviderType;
import com.anylogic.engine.markup.GISPoint;
import com.anylogic.engine.markup.Level;
import com.anylogic.engine.markup.LevelElement;
import com.anylogic.engine.presentation.AgentAnimationSettings;
import com.anylogic.engine.presentation.LinkToAgentAnimator;
import com.anylogic.engine.presentation.ModelElementDescriptor;
import com.anylogic.engine.presentation.ShapeAgentPopulationGroup;
import com.anylogic.engine.presentation.ShapeEmbeddedObjectPresentation;
import com.anylogic.engine.presentation.ShapeGISMap;
import com.anylogic.engine.presentation.ShapeModelElementsGroup;
import com.anylogic.engine.presentation.ShapeTopLevelPresentationGroup;
import com.anylogic.engine.presentation.UtilitiesColor;
import com.anylogic.engine.presentation.ViewArea;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

public class GISSpace extends Agent
{
	
	/**
	 * Population list whose creation hooks call back into the outer GISSpace, so each new
	 * DeviceAgent is built, registered and prepared by this agent's own methods.
	 */
	public class _devices_Population extends AgentArrayList<DeviceAgent>
	{
		@AnyLogicInternalCodegenAPI
		private static final long serialVersionUID = 768052491399206403L;

		_devices_Population(Agent owner)
		{
			super(owner);
		}
	
		@Override
		@AnyLogicInternalCodegenAPI
		public DeviceAgent instantiateAgent(int index)
		{
			// instantiateDevices also appends the agent to the list, so the returned agent is
			// already a member.
			return instantiateDevices(index);
		}
	
		@Override
		@AnyLogicInternalCodegenAPI
		public void callSetupParameters(DeviceAgent agent, int index, TableInput tableInput)
		{
			setupParametersDevices(agent, index, tableInput);
		}
		
		@Override
		@AnyLogicInternalCodegenAPI
		public void callCreate(DeviceAgent agent, int index, TableInput tableInput)
		{
			// Pre-create setup runs before create(), so speed, environment and position are
			// already set when the agent's own create logic runs.
			doBeforeCreateDevices(agent, index, tableInput);
			agent.create();
		}
		
		@AnyLogicInternalCodegenAPI
		public boolean isPresentationEnabled()
		{
			return true;
		}
	}


	
	
	
	@AnyLogicInternalCodegenAPI
	private static Map<String, IElementDescriptor> elementDescriptors = createElementDescriptors(GISSpace.class);
	@AnyLogicInternalCodegenAPI
	protected static final int STATECHART_COUNT = 0;
	
	@AnyLogicInternalCodegenAPI
	public Map<String, IElementDescriptor> getElementDesciptors()
	{
		return elementDescriptors;
	}


	/**
	 * Shared animation settings for the devices population, handed out by
	 * getAnimationSettingsOf(AgentList).
	 */
	@AnyLogicInternalCodegenAPI
	private static final AgentAnimationSettings devicesAnimationSettings = new AgentAnimationSettings(1000L, 1000000000L);
	
	@Override
	public String getNameOf(Agent ao)
	{
		return super.getNameOf(ao);
		
	}
	
	@Override
	public AgentAnimationSettings getAnimationSettingsOf(Agent ao)
	{
		return super.getAnimationSettingsOf(ao);
	}
	
////////////////////////////////////////////
	@AnyLogicCustomProposalType(value = AnyLogicCustomProposalType.Label.POPULATION, customText = "DeviceAgent")
	public _devices_Population devices = new _devices_Population(this);
////////////////////////////////////////////
	@Override
	public String getNameOf(AgentList<?> aolist)
	{
		// Identity comparison: only this exact population instance is named "devices"; any other
		// list falls through to the superclass.
		if (aolist == devices)
			return "devices";
		return super.getNameOf(aolist);
	}
	
	@Override
	public AgentAnimationSettings getAnimationSettingsOf(AgentList<?> aolist)
	{
		if (aolist == devices)
			return devicesAnimationSettings;
		
		return super.getAnimationSettingsOf(aolist);
	}
////////////////////////////////////////////
	public DeviceAgent devices(int index)
	{
		return devices.get(index);
	}
	
	/**
	 * The index is read as the current size because instantiateDevices appends; with 3 devices the
	 * new one gets index 3. The agent is started only after callCreate has applied
	 * doBeforeCreateDevices and create().
	 */
	public DeviceAgent add_devices()
	{
		int index = devices.size();
		DeviceAgent result = instantiateDevices(index);
		devices.callSetupParameters(result, index);
		devices.callCreate(result, index);
		result.start();
		return result;
	}

	public boolean remove_devices(DeviceAgent object)
	{
		// Returns false and leaves the agent untouched if it is not in this population; otherwise
		// it is detached from the flowchart and marked destroyed.
		if (!devices._remove(object)) return false;
		object.removeFromFlowchart();
		object.setDestroyed();
		return true;
	}
	
	protected DeviceAgent instantiateDevices(int index)
	{
		DeviceAgent result = new DeviceAgent(getEngine(), this, devices);
		devices._add(result);
		return result;
	}
	
	private void setupParametersDevices(DeviceAgent agent, int index, TableInput tableInput)
	{
		
	}
	
	/**
	 * Gives every device 350 km/h, this agent as environment and one fixed latitude/longitude, so
	 * all devices start at the same point. Both add_devices and the doCreate loop use it.
	 */
	@AnyLogicInternalCodegenAPI
	private void doBeforeCreateDevices(DeviceAgent agent, int index, TableInput tableInput)
	{
		// Initialize speed
		double initialSpeed = 350;
		
		// Set the initial values
	    agent.setSpeed(initialSpeed, KPH);
	    agent.setEnvironment(this);
	    agent.setLatLon(48.83957992780937,-168.28740060819774);
	}

	/**
	 * The single view area, a 1000 by 600 region at the origin, reported by getViewAreas under the
	 * key "_origin_VA".
	 */
	public ViewArea _origin_VA = new ViewArea(this, "[Origin]", 0.0, 0.0, 1000.0, 600.0);
	@AnyLogicInternalCodegenAPI
	protected static final int MAP_ID = 1;
	@AnyLogicInternalCodegenAPI
	protected static final int DEVICES_PRESENTATION_ID = 2;
	@AnyLogicInternalCodegenAPI
	protected static final int SHAPE_NEXT_ID = 3;
	
	protected ShapeGISMap map;
	protected ShapeAgentPopulationGroup devicesPresentation;
	protected Level level;
	private Level[] levels;
	protected ShapeTopLevelPresentationGroup presentation;
	protected ShapeModelElementsGroup icon;
	
	@Override
	@AnyLogicInternalCodegenAPI
	public int getViewAreas(Map<String, ViewArea> output)
	{
		// A null map is allowed: only the count is returned, which is 1 plus the superclass's
		// count.
		if (output != null)
		{
			output.put("_origin_VA", _origin_VA);
		}
		return 1 + super.getViewAreas(output);
	}
	
	@AnyLogicInternalCodegenAPI
	public boolean isPublicPresentationDefined()
    {
        return true;
    }
    
	@Override
	@AnyLogicInternalCodegenAPI
	public boolean isEmbeddedAgentPresentationVisible(Agent agent)
	{
		return super.isEmbeddedAgentPresentationVisible(agent);
	}
	
	@AnyLogicInternalCodegenAPI
	private void initializeLevel()
	{
		// The level's only element is the devices shape group, so this must run after
		// createPersistentElementsAp0 has assigned devicesPresentation.
		level.addAll(new LevelElement[]{devicesPresentation});
	}
	
	@AnyLogicInternalCodegenAPI
	protected ShapeEmbeddedObjectPresentation createDevicesPresentationShape(Agent agent, int index)
	{
		// Each device's embedded shape is anchored at the same coordinates that
		// doBeforeCreateDevices assigns.
		return new ShapeEmbeddedObjectPresentation(this, SHAPE_DRAW_2D3D, true, 48.83957992780937,-168.28740060819774, 0.0, 0.0, false, true, agent);
	}

	public Level[] getLevels()
	{
		return levels;
	}

	@AnyLogicInternalCodegenAPI
	private void createPersistentElementsBp0()
	{
	}
	
	@AnyLogicInternalCodegenAPI
	private void createPersistentElementsAp0()
	{
		// Anonymous subclass that sends per-agent shape creation to
		// createDevicesPresentationShape.
		devicesPresentation = new ShapeAgentPopulationGroup(this, SHAPE_DRAW_2D3D, true, devices)
		{
			@AnyLogicInternalCodegenAPI
			private static final long serialVersionUID = 768052504501949011L;
			
			public ShapeEmbeddedObjectPresentation createShapeWithStaticProperties_xjal(Agent agent, int index)
			{
				return createDevicesPresentationShape(agent, index);
			}
		};
	}

	@AnyLogicInternalCodegenAPI
	private void createPersistentElementsBs0()
	{
	}
	
	private void instantiatePersistentElements()
	{
		// Map with a centre latitude/longitude, silver and white colours, online tiles, and a
		// fastest-car route provider that throws when no route is found.
		map = new ShapeGISMap(this, SHAPE_DRAW_2D3D, false, 0, 0, 830, 570, "/com/weldetec/model/", new ShapeGISMap.Layer[0], 50.84054723498947, 11.282822689516204, 1e-07, UtilitiesColor.silver, UtilitiesColor.white, true, TileURLProviderType.ANYLOGIC, new AnyLogicOnlineRouteProvider(RoutingMethod.FASTEST, RouteProviderTransportType.CAR).setRouteNotFoundBehavior(GISRouteNotFoundBehavior.THROW_ERROR), 3056, true);
		level = new Level(this, "level", SHAPE_DRAW_2D3D, 0.0, true, true);
		// getLevels returns this one-element array.
		this.levels = new Level[]{level};
		createPersistentElementsBp0();
	}
	
	@AnyLogicInternalCodegenAPI
	public ShapeTopLevelPresentationGroup getPresentationShape()
	{
		return presentation;
	}

	@AnyLogicInternalCodegenAPI
	public ShapeModelElementsGroup getModelElementsShape()
	{
		return icon;
	}
	
	/**
	 * Builds the map and level at once; the no-arg constructor leaves them null until
	 * instantiateBaseStructure_xjal runs.
	 */
	public GISSpace(Engine engine, Agent owner, AgentList<? extends GISSpace> ownerPopulation)
    {
        super(engine, owner, ownerPopulation);
        instantiateBaseStructureThis();
    }

	@Override
	@AnyLogicInternalCodegenAPI
	public void onOwnerChanged_xjal()
	{
		super.onOwnerChanged_xjal();
		setupReferences();
	}
	
	@Override
	@AnyLogicInternalCodegenAPI
	public void instantiateBaseStructure_xjal()
	{
		super.instantiateBaseStructure_xjal();
		instantiateBaseStructureThis();
	}
	
	@AnyLogicInternalCodegenAPI
	private void instantiateBaseStructureThis()
	{
		instantiatePersistentElements();
		setupReferences();
	}
	
	
	@AnyLogicInternalCodegenAPI
	private void setupReferences()
	{
	}

	public GISSpace()
	{
	}

	@AnyLogicInternalCodegenAPI
	private void instantiatePopulations()
	{
	}
	
	@Override
	@AnyLogicInternalCodegenAPI
	public void doCreate()
	{
		// Steps in order: set the plain variables, build the devices shape group and put it on the
		// level, initialize the level, then group map and level into the top-level presentation.
		super.doCreate();
		instantiatePopulations();
		setupGISSpacePlainVariables();
		createPersistentElementsAp0();
		initializeLevel();
		level.initialize();
		presentation = new ShapeTopLevelPresentationGroup(this, true, 0.0, 0.0, 0.0, 0.0, new Object[]{map, level}
		);
		instantiatePopulations();
		icon = new ShapeModelElementsGroup(this, (ModelElementDescriptor[])getElementProperty("com.weldetec.model.GISSpace.icon", "modelElementDescriptors"), new Object[0]);
		icon.setIconOffsets(0.0, 0.0);
		// The space is bound to the GIS map, with stepping disabled and a user-defined network.
		setupSpace(map);
		disableSteps();
		setNetworkUserDefined();
		devices.setEnvironment(this);
		// Devices already in the population get the same setup as add_devices, with no table
		// input, but are created as embedded.
		for (int i = 0; i < devices.size(); i++) {
			DeviceAgent device = devices.get(i);
			setupParametersDevices(device, i, null);
			doBeforeCreateDevices(device, i, null);
			device.createAsEmbedded();
		}
		setupInitialConditions_xjal(GISSpace.class);
		createPersistentElementsBs0();
	}
	
	@Override
	@AnyLogicInternalCodegenAPI
	public void doStart()
	{
		super.doStart();
		// Devices are started only after the superclass start has finished.
		for (Agent embeddedObject : devices)
		{
			embeddedObject.startAsEmbedded();
		}
	}

    @AnyLogicInternalCodegenAPI
    public void setupPlainVariables_xjal()
	{
		setupGISSpacePlainVariables();
	}
	
    @AnyLogicInternalCodegenAPI
    private void setupGISSpacePlainVariables() {
		// Both values start at 10; setupPlainVariables_xjal performs the same assignment.
		valueSetDirectly = 10;
		valueSetByPost = 10;
	}

	public SimulationCallback simulationCallback;

	public int valueSetDirectly;

	public int valueSetByPost;

	@AnyLogicInternalCodegenAPI
	public static LinkToAgentAnimationSettings _connections_commonAnimationSettings_xjal = new LinkToAgentAnimationSettingsImpl(false, UtilitiesColor.black, 1.0, LINE_STYLE_SOLID, ARROW_NONE, 0.0);

	/**
	 * Link collection that drawLinksToAgents draws.
	 */
	public LinkToAgentCollection<Agent, Agent> connections = new LinkToAgentStandardImpl(this, _connections_commonAnimationSettings_xjal);

	public LinkToAgentCollection<? extends Agent, ? extends Agent> getLinkToAgentStandard_xjal()
	{
		return connections;
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public void drawLinksToAgents(boolean underAgents, LinkToAgentAnimator animator)
	{
		super.drawLinksToAgents(underAgents, animator);
		if (underAgents)
		{
			// Links are drawn only in the under-agents pass, so they appear beneath agent shapes.
			animator.drawLink(this, connections, true, true);
		}
		
	}

	@Override
	public List<Object> getEmbeddedObjects()
	{
		List<Object> list = super.getEmbeddedObjects();
		// The superclass may return null; a fresh list still lets the devices population be
		// included.
		if (list == null) list = new LinkedList<Object>();
		list.add(devices);
		return list;
	}
	
	/**
	 * Returns a population this agent belongs to.<br/>
	 */
	@SuppressWarnings("unchecked")
	@Override
	public AgentList<? extends GISSpace> getPopulation()
	{
		return (AgentList<? extends GISSpace>)super.getPopulation();
	}
	
	/**
	 * Yields a list of agents within a provided {@code distance} of this agent.
	 */
	@Override
	public List<? extends GISSpace> agentsInRange(double distance)
	{
		return super.agentsInRange(distance);
	}
	
	
	@Override
	@AnyLogicInternalCodegenAPI
	public void onDestroy()
	{
		// Devices are destroyed first, then the map, then the superclass.
		for( Agent a : devices ) a.onDestroy();
		this.map.destroy();
		super.onDestroy();
	}
	
	@Override
	@AnyLogicInternalCodegenAPI
	public void doFinish(){
		super.doFinish();
		// Devices finish after this agent's own finish logic.
		for( Agent a : devices ) a.doFinish();
	}
	
	private List<GISPoint> places = new ArrayList<GISPoint>();

	public List<GISPoint> getPlaces() {
		return places;
	}
	
	public void addPlace(double latitude, double longitude) {
		// Each point is bound to map, which instantiatePersistentElements must already have set.
		places.add(new GISPoint(map, latitude, longitude));
	}
	
	public void addDevice(DeviceAgent device) {
		// The ID comes from DeviceAgent's counter before the device moves into this population.
		// Unlike add_devices, no setup, create or start step runs here.
		device.setID(DeviceAgent.incrementAndGet());
		device.goToPopulation(this.devices);
	}
	
	public void removeDeviceById(Integer id) {
        // If no device has the ID, orElseThrow throws NoSuchElementException; if several share it,
        // findAny may pick any of them. Removal then goes through remove_devices.
        DeviceAgent device = devices.stream()
                .filter(d -> d.getID().equals(id))
                .findAny()
                .orElseThrow();
        this.remove_devices(device);
    }

	public Optional<DeviceAgent> findDeviceById(Integer id) {
        // Returns an empty Optional when no device matches.
        return devices.stream()
                .filter(d -> d.getID().equals(id))
                .findAny();
    }
	
	public List<DeviceAgent> findAllDevices() {
        // Builds a new list, so later changes to the population do not change it.
        return devices.stream().collect(Collectors.toList());
    }
	
	
	public List<DeviceAgent> findAllAvailableDevices() {
        // Keeps only devices whose getAvailable() is true, in population order.
        return devices.stream()
        		.filter(d -> d.getAvailable())
        		.collect(Collectors.toList());
    }
	
	
	
	@AnyLogicInternalCodegenAPI
	private static final long serialVersionUID = 768052490262631250L;

}
