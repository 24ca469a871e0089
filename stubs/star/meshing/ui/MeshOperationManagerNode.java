/* Stand-in for the host application (see README): not the plug-in's code. */
package star.meshing.ui;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.openide.actions.NewAction;
import org.openide.util.actions.SystemAction;
import org.openide.util.datatransfer.NewType;

import star.base.neo.NeoException;
import star.base.neo.ui.ClientServerObjectManagerNode;
import star.meshing.MeshOperationManager;
import star.meshing.actions.CreateOperationPartSelectorAction;

/** The Mesh Operations node: New offers each create-operation action that a plug-in registers. */
public class MeshOperationManagerNode extends ClientServerObjectManagerNode {
  public static final String REGISTRATION = "META-INF/services/" + CreateOperationPartSelectorAction.class.getName();

  public MeshOperationManagerNode(MeshOperationManager manager) {
    super(manager);
  }

  @Override
  protected SystemAction[] createActions() {
    return new SystemAction[] {SystemAction.get(NewAction.class)};
  }

  @Override
  public NewType[] getNewTypes() {
    List<NewType> types = new ArrayList<>();
    for (Class<? extends CreateOperationPartSelectorAction> c : registeredActions()) {
      CreateOperationPartSelectorAction action = SystemAction.get(c);
      types.add(new NewType() {
        @Override
        public String getName() {
          return action.getName();
        }

        @Override
        public void create() {
          action.performAction();
        }
      });
    }
    return types.toArray(new NewType[0]);
  }

  private static List<Class<? extends CreateOperationPartSelectorAction>> registeredActions() {
    List<Class<? extends CreateOperationPartSelectorAction>> found = new ArrayList<>();
    try {
      Enumeration<URL> files = MeshOperationManagerNode.class.getClassLoader().getResources(REGISTRATION);
      while (files.hasMoreElements()) {
        try (BufferedReader r = new BufferedReader(new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8))) {
          for (String line = r.readLine(); line != null; line = r.readLine()) {
            if (!line.isBlank() && !line.startsWith("#")) {
              found.add(Class.forName(line.trim()).asSubclass(CreateOperationPartSelectorAction.class));
            }
          }
        }
      }
    } catch (IOException | ClassNotFoundException e) {
      throw new NeoException(e);
    }
    return found;
  }
}
