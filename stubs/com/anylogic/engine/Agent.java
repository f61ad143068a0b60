// Stand-in for the AnyLogic engine's Agent: owner and population, life cycle, event hooks, and movement on a GIS map.
package com.anylogic.engine;

import com.anylogic.engine.gis.IGISRouteProvider;
import com.anylogic.engine.markup.Curve;
import com.anylogic.engine.markup.GISMarkupSegment;
import com.anylogic.engine.markup.GISPoint;
import com.anylogic.engine.presentation.AgentAnimationSettings;
import com.anylogic.engine.presentation.LinkToAgentAnimator;
import com.anylogic.engine.presentation.ShapeGISMap;
import com.anylogic.engine.presentation.ViewArea;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Agent extends Utilities implements AgentConstants {
	private static final double EARTH_RADIUS = 6371000;

	private Engine engine;
	private Agent owner, environment;
	private AgentList<?> population;
	private ShapeGISMap space;
	private boolean structured, created, started;
	// The position where the current move began (or where the agent stands), its speed in m/s, and the move's route.
	private double latitude, longitude, speed, moveStart;
	private Curve<GISMarkupSegment> route;

	public Agent() {
	}

	public Agent(Engine engine, Agent owner, AgentList<?> population) {
		this.engine = engine;
		this.owner = owner;
		this.population = population;
		structured = true;
	}

	public Engine getEngine() {
		return engine;
	}

	public Agent getOwner() {
		return owner;
	}

	public AgentList<?> getPopulation() {
		return population;
	}

	public void create() {
		created = true;
		doCreate();
	}

	public void createAsEmbedded() {
		create();
	}

	public void start() {
		started = true;
		doStart();
	}

	public void startAsEmbedded() {
		start();
	}

	@SuppressWarnings("unchecked")
	public void goToPopulation(AgentList<?> list) {
		AgentList<Agent> members = (AgentList<Agent>) list;
		owner = list.owner;
		engine = owner.getEngine();
		environment = list.environment;
		population = list;
		if (structured) {
			onOwnerChanged_xjal();
		} else {
			structured = true;
			instantiateBaseStructure_xjal();
		}
		members._add(this);
		if (!created) members.callCreate(this, list.size() - 1);
		if (!started) start();
	}

	public void setDestroyed() {
		onDestroy();
	}

	public void removeFromFlowchart() {
	}

	// Engine-facing hooks that the model overrides.
	public void doCreate() {
	}

	public void doStart() {
	}

	public void doFinish() {
	}

	public void onDestroy() {
	}

	public void instantiateBaseStructure_xjal() {
	}

	public void onOwnerChanged_xjal() {
	}

	public void setParametersToDefaultValues() {
	}

	public void setupInitialConditions_xjal(Class<?> agentClass) {
	}

	public void disableSteps() {
	}

	public void setNetworkUserDefined() {
	}

	public String getNameOf(Agent agent) {
		return null;
	}

	public String getNameOf(AgentList<?> population) {
		return null;
	}

	public String getNameOf(EventTimeout event) {
		return null;
	}

	public AgentAnimationSettings getAnimationSettingsOf(Agent agent) {
		return null;
	}

	public AgentAnimationSettings getAnimationSettingsOf(AgentList<?> population) {
		return null;
	}

	public EventTimeout.Mode getModeOf(EventTimeout event) {
		return null;
	}

	public double getFirstOccurrenceTime(EventTimeout event) {
		return 0;
	}

	public double evaluateTimeoutOf(EventTimeout event) {
		return 0;
	}

	public void executeActionOf(EventTimeout event) {
	}

	public int getViewAreas(Map<String, ViewArea> output) {
		return 0;
	}

	public boolean isEmbeddedAgentPresentationVisible(Agent agent) {
		return true;
	}

	public List<Object> getEmbeddedObjects() {
		return null;
	}

	public void drawLinksToAgents(boolean underAgents, LinkToAgentAnimator animator) {
	}

	public double toModelTime(double value, double secondsPerUnit) {
		return value * secondsPerUnit / engine.timeUnit;
	}

	public <T> T randomFrom(List<T> list) {
		return list.isEmpty() ? null : list.get(engine.getDefaultRandomGenerator().nextInt(list.size()));
	}

	// GIS space and movement.
	public void setupSpace(ShapeGISMap map) {
		space = map;
	}

	public void setEnvironment(Agent environment) {
		this.environment = environment;
	}

	public IGISRouteProvider getRouteProvider() {
		return environment.space.getRouteProvider();
	}

	public void setLatLon(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
		route = null;
	}

	public void setSpeed(double speed, double metresPerSecondPerUnit) {
		this.speed = speed * metresPerSecondPerUnit;
	}

	public void moveTo(GISPoint target) {
		Point from = position();
		setLatLon(from.latitude, from.longitude);
		route = getRouteProvider().getPathData(latitude, longitude, target.getLatitude(), target.getLongitude());
		moveStart = engine.time();
	}

	public double getLatitude() {
		return position().latitude;
	}

	public double getLongitude() {
		return position().longitude;
	}

	@SuppressWarnings("unchecked")
	public <T extends Agent> List<T> agentsInRange(double distance) {
		List<T> result = new ArrayList<>();
		Point here = position();
		for (Agent other : population) {
			if (other != this && distance(here, other.position()) <= distance) result.add((T) other);
		}
		return result;
	}

	// Where the current move has got to at the engine's time.
	private Point position() {
		Point at = new Point();
		at.latitude = latitude;
		at.longitude = longitude;
		if (route == null) return at;
		double left = speed * (engine.time() - moveStart) * engine.timeUnit;
		for (int i = 0; i < route.getSegmentCount(); i++) {
			Point from = route.getSegment(i).getStart(new Point()), to = route.getSegment(i).getEnd(new Point());
			double length = distance(from, to);
			if (left < length) {
				at.latitude = from.latitude + (to.latitude - from.latitude) * left / length;
				at.longitude = from.longitude + (to.longitude - from.longitude) * left / length;
				return at;
			}
			left -= length;
			at = to;
		}
		return at;
	}

	// Great-circle distance in metres.
	private static double distance(Point a, Point b) {
		double dLat = Math.toRadians(b.latitude - a.latitude), dLon = Math.toRadians(b.longitude - a.longitude);
		double h = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLon / 2), 2);
		return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(h));
	}
}
