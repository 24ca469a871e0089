/* Stand-in for the host application (see README): not the plug-in's code. */
package star.coremodule.ui;

public class SimpleSimulationPanel extends SimulationPanel {
}
