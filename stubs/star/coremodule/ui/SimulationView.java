/* Stand-in for the host application (see README): not the plug-in's code. */
package star.coremodule.ui;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.openide.actions.CopyAction;
import org.openide.actions.DeleteAction;
import org.openide.actions.NewAction;
import org.openide.actions.PasteAction;
import org.openide.explorer.propertysheet.PropertySheet;
import org.openide.nodes.Node;
import org.openide.nodes.NodeAdapter;
import org.openide.nodes.NodeListener;
import org.openide.nodes.NodeMemberEvent;
import org.openide.nodes.NodeReorderEvent;
import org.openide.util.actions.CallableSystemAction;
import org.openide.util.datatransfer.NewType;
import org.openide.util.datatransfer.PasteType;

import star.base.neo.NeoErrorManager;
import star.coremodule.SimulationProcessNode;
import star.coremodule.beaninfo.TextEditor;

/**
 * The simulation's tree and its selected and expanded nodes. open() shows the tree in a window,
 * with a right-click menu of the node's actions, where Copy, Paste, Delete and New act on the node,
 * and beside it the property sheet of the selected nodes.
 */
public class SimulationView {
  private final SimulationProcessNode _root;
  private Node[] _selected = new Node[0];
  private final Set<Node> _expanded = new LinkedHashSet<>();
  private final Set<Node> _followed = new HashSet<>();
  private final List<TreeModelListener> _treeListeners = new ArrayList<>();
  private Transferable _clipboard;
  private JTree _tree;

  public SimulationView(SimulationProcessNode root) {
    _root = root;
  }

  public Node[] getSelectedNodes() {
    return _selected.clone();
  }

  public Set<Node> getExpandedNodes() {
    return _expanded;
  }

  public void selectNodes(Node[] nodes) {
    _selected = nodes.clone();
    if (_tree != null) {
      _tree.setSelectionPaths(Arrays.stream(nodes).map(SimulationView::pathOf).toArray(TreePath[]::new));
    }
  }

  public void selectAndExpandNode(Node node) {
    selectNodes(new Node[] {node});
    _expanded.add(node);
    if (_tree != null) {
      _tree.expandPath(pathOf(node));
    }
  }

  private static TreePath pathOf(Node node) {
    return node.getParentNode() == null ? new TreePath(node) : pathOf(node.getParentNode()).pathByAddingChild(node);
  }

  /** Shows the tree and the selected nodes' property sheet in a window. */
  public JFrame open() {
    TextEditor.register();
    PropertySheet sheet = new PropertySheet();
    _tree = new JTree(new NodeTreeModel());
    _tree.setCellRenderer(new DefaultTreeCellRenderer() {
      @Override
      public Component getTreeCellRendererComponent(JTree t, Object v, boolean s, boolean e, boolean l, int r, boolean f) {
        return super.getTreeCellRendererComponent(t, ((Node) v).getDisplayName(), s, e, l, r, f);
      }
    });
    _tree.addTreeSelectionListener(e -> {
      TreePath[] paths = _tree.getSelectionPaths();
      _selected = paths == null ? new Node[0] : Arrays.stream(paths).map(p -> (Node) p.getLastPathComponent()).toArray(Node[]::new);
      sheet.setNodes(_selected);
    });
    _tree.addTreeExpansionListener(new javax.swing.event.TreeExpansionListener() {
      @Override
      public void treeExpanded(javax.swing.event.TreeExpansionEvent e) {
        _expanded.add((Node) e.getPath().getLastPathComponent());
      }

      @Override
      public void treeCollapsed(javax.swing.event.TreeExpansionEvent e) {
        _expanded.remove(e.getPath().getLastPathComponent());
      }
    });
    _tree.addMouseListener(new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent e) {
        TreePath path = _tree.getPathForLocation(e.getX(), e.getY());
        if (e.isPopupTrigger() && path != null) {
          if (!_tree.isPathSelected(path)) {
            _tree.setSelectionPath(path);
          }
          menuFor((Node) path.getLastPathComponent()).show(_tree, e.getX(), e.getY());
        }
      }

      @Override
      public void mouseReleased(MouseEvent e) {
        mousePressed(e);
      }
    });
    JFrame frame = new JFrame(_root.getDisplayName());
    JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(_tree), sheet);
    split.setDividerLocation(400);
    frame.add(split);
    frame.setSize(840, 600);
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.setVisible(true);
    return frame;
  }

  /** The right-click menu of a node. */
  public JPopupMenu menuFor(Node node) {
    JPopupMenu menu = new JPopupMenu();
    for (Action a : node.getActions(true)) {
      if (a == null) {
        menu.addSeparator();
      } else if (a instanceof CopyAction) {
        menu.add(item("Copy", true, () -> _clipboard = node.clipboardCopy()));
      } else if (a instanceof PasteAction) {
        PasteType[] types = _clipboard == null ? new PasteType[0] : node.getPasteTypes(_clipboard);
        menu.add(item("Paste", types.length > 0, () -> types[0].paste()));
      } else if (a instanceof DeleteAction) {
        menu.add(item("Delete", node.canDestroy(), node::destroy));
      } else if (a instanceof NewAction) {
        JMenu sub = new JMenu("New");
        for (NewType t : node.getNewTypes()) {
          sub.add(item(t.getName(), true, t::create));
        }
        menu.add(sub);
      } else {
        menu.add(item((String) a.getValue(Action.NAME), a.isEnabled(), ((CallableSystemAction) a)::performAction));
      }
    }
    return menu;
  }

  private interface Step {
    void run() throws Exception;
  }

  private static JMenuItem item(String name, boolean enabled, Step step) {
    JMenuItem item = new JMenuItem(name);
    item.setEnabled(enabled);
    item.addActionListener(e -> {
      try {
        step.run();
      } catch (Exception ex) {
        NeoErrorManager.getSingleton().notify(ex);
      }
    });
    return item;
  }

  /** The nodes as a Swing tree model; a change under a node reloads the tree, keeping what was open. */
  private class NodeTreeModel implements TreeModel {
    private final NodeListener _changes = new NodeAdapter() {
      @Override
      public void childrenAdded(NodeMemberEvent ev) {
        reload();
      }

      @Override
      public void childrenRemoved(NodeMemberEvent ev) {
        reload();
      }

      @Override
      public void childrenReordered(NodeReorderEvent ev) {
        reload();
      }
    };

    private void reload() {
      SwingUtilities.invokeLater(() -> {
        Node[] selected = _selected;
        List<Node> expanded = new ArrayList<>(_expanded);
        for (TreeModelListener l : _treeListeners) {
          l.treeStructureChanged(new TreeModelEvent(this, new TreePath(_root)));
        }
        for (Node n : expanded) {
          _tree.expandPath(pathOf(n));
        }
        selectNodes(selected);
      });
    }

    private Node[] children(Object parent) {
      Node node = (Node) parent;
      if (_followed.add(node)) {
        node.addNodeListener(_changes);
      }
      return node.getChildren().getNodes(true);
    }

    @Override
    public Object getRoot() {
      return _root;
    }

    @Override
    public Object getChild(Object parent, int index) {
      return children(parent)[index];
    }

    @Override
    public int getChildCount(Object parent) {
      return children(parent).length;
    }

    @Override
    public boolean isLeaf(Object node) {
      return getChildCount(node) == 0;
    }

    @Override
    public void valueForPathChanged(TreePath path, Object newValue) {
    }

    @Override
    public int getIndexOfChild(Object parent, Object child) {
      return Arrays.asList(children(parent)).indexOf(child);
    }

    @Override
    public void addTreeModelListener(TreeModelListener l) {
      _treeListeners.add(l);
    }

    @Override
    public void removeTreeModelListener(TreeModelListener l) {
      _treeListeners.remove(l);
    }
  }
}
