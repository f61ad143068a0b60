import com.anylogic.engine.Engine;
import com.anylogic.engine.gui.ExperimentHost;
import com.anylogic.engine.gui.IExperimentHost;
import com.weldetec.model.DeviceAgent;
import com.weldetec.model.GISSpace;
import com.weldetec.model.RunConfiguration;
import com.weldetec.model.SimulationClient;
import com.weldetec.model.SimulationMessage;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

// The fleet program's side: its own devices and messages, driven through RunConfiguration and SimulationClient.
public class FleetExample {

	// A message of the fleet program's own: which device sent it, when and where.
	record Reading(int deviceId, double time, double latitude, double longitude) implements SimulationMessage {
	}

	// A device of the fleet program's own: it keeps the id it is given and reports a reading on each sensor event.
	static class Truck extends DeviceAgent {
		private Integer id;
		private final boolean available;

		Truck(boolean available) {
			this.available = available;
		}

		@Override
		public Integer getID() {
			return id;
		}

		@Override
		public void setID(Integer id) {
			this.id = id;
		}

		@Override
		public Boolean getAvailable() {
			return available;
		}

		@Override
		public void onSensorsDataReceived() {
			sendMessage(new Reading(id, getEngine().time(), getLatitude(), getLongitude()));
		}
	}

	public static void main(String[] args) throws InterruptedException {
		// 1. RunConfiguration, set up as AnyLogic's runtime does, run fast to its stop time.
		Engine engine = new Engine();
		RunConfiguration configuration = new RunConfiguration();
		configuration.setupEngine(engine);
		GISSpace root = configuration.createRootAgent(engine);
		configuration.setupRootParameters(root, true, null);
		configuration.setup(new ExperimentHost(null));
		Map<Integer, Integer> sent = new TreeMap<>();
		root.simulationCallback = message -> sent.merge(((Reading) message).deviceId(), 1, Integer::sum);
		engine.start(root);
		root.addDevice(new Truck(true));
		root.addDevice(new Truck(true));
		engine.runFast();
		configuration.getOutputValues(root, null);
		System.out.println("RunConfiguration: messages per device id " + sent + ", time " + engine.time() + ", " + engine.getState());

		// 2. SimulationClient, launched as its main does, running in real time while this program calls it.
		SimulationClient client = new SimulationClient();
		List<SimulationMessage> received = new CopyOnWriteArrayList<>();
		client.setCallback(received::add);
		IExperimentHost host = new ExperimentHost(client);
		client.setup(host);
		host.launch();
		client.addGISPlace(48.86, -168.25);
		client.addGISPlace(48.82, -168.33);
		client.addGISPlace(48.90, -168.20);
		Truck first = new Truck(true), second = new Truck(false);
		client.addDeviceAgent(first);
		client.addDeviceAgent(second);
		first.moveToNextRandom();
		System.out.printf("device %d moves from (%.5f, %.5f) to (%.5f, %.5f) at 350 km/h%n", first.getID(),
				first.getLatitude(), first.getLongitude(), first.nextPlace.getLatitude(), first.nextPlace.getLongitude());
		Thread.sleep(4000);
		System.out.printf("after 4 s of real time it is at (%.5f, %.5f)%n", first.getLatitude(), first.getLongitude());
		first.updatePathData();
		System.out.println("its path: " + first.pathData);
		received.forEach(message -> System.out.println("received " + message));
		System.out.println("all devices: " + ids(client.findAllDeviceAgents()));
		System.out.println("available: " + ids(client.findAllAvailableDeviceAgents()));
		System.out.println("found by id " + second.getID() + ": " + client.findDeviceAgentById(second.getID()).isPresent());
		client.removeDeviceAgentById(second.getID());
		System.out.println("after removing " + second.getID() + ": " + ids(client.findAllDeviceAgents()));
		try {
			client.removeDeviceAgentById(999);
		} catch (NoSuchElementException e) {
			System.out.println("removing unknown id 999 refused: " + e.getMessage());
		}
		client.getEngine().stop();
		System.out.println("engine " + client.getEngine().getState());
	}

	private static List<Integer> ids(List<DeviceAgent> devices) {
		return devices.stream().map(DeviceAgent::getID).collect(Collectors.toList());
	}
}
