/*
 * Groups the selected nodes of a canvas's document into a new folder node, or optionally creates
 * an empty one. actionPerformed resolves the canvas, runs createFolderFromSelection and refreshes
 * the views. canGroup collects the members, and createContainer builds the group inside one
 * beginUpdate/endUpdate bracket. styleFolder then labels the group, and for a non-empty selection
 * the group is also closed and sized by adjustContainerBounds. Subclasses can change the grouping
 * test, the labels and the sizing through the protected methods.
 */
package app.table;

import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;
import app.table.groups.FolderView;
import app.table.groups.HierarchyManager;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.geom.Rectangle2D;

public class NewFolderAction extends CanvasAction {
	/**
	 * When true, an empty selection still produces an empty folder; the default is false.
	 */
	private boolean createEmpty = false;
	private static final long STRING_KEY = LongTable.of(920179360171704537L, 4076980137619119246L, null).lookup(262855650997590L);

	public NewFolderAction() {
		this(null);
	}

	public NewFolderAction(Canvas canvas) {
		super(ActionName.CREATE_GROUP.toString(),
				canvas);
	}

	public void actionPerformed(ActionEvent e) {
		Canvas canvas = getCanvas(e);
		if (canvas != null) {
			createFolderFromSelection(canvas);
			canvas.getDocument().updateViews();
		}
	}

	public void createFolderFromSelection(Canvas canvas) {
		Document doc = canvas.getDocument();
		// Does nothing when the document has no hierarchy manager.
		if (getHierarchyManager(doc) != null) {
			NodeList members = new NodeList();
			for (NodeCursor nodeIt = doc.nodes(); nodeIt
					.hasMore(); nodeIt.advance()) {
				Node node = nodeIt.current();
				if (canGroup(doc, node)) {
					members.add(node);
				}
			}
			Node group = createContainer(
					members, canvas);
			// The new group is selected only when isSelectResult allows it and a group was
			// actually made.
			if (isSelectResult()
					&& (group != null)) {
				doc.setSelected(group, true);
			}
		}
	}

	protected Node createContainer(
			NodeList members, Canvas canvas) {
		Node group = null;
		Document doc = canvas.getDocument();
		doc.beginUpdate();
		try {
			// An empty selection yields null unless createEmpty is set, in which case an empty
			// folder centered on the canvas is made. endUpdate runs in finally, so a failing build
			// still closes the update.
			if (members.isEmpty()) {
				if (isCreateEmpty()) {
					group = createEmptyFolder(canvas);
				}
			} else {
				group = createFolderAround(members,
						canvas);
			}
		} finally {
			doc.endUpdate();
		}
		return group;
	}

	protected Node createEmptyFolder(Canvas canvas) {
		Document doc = canvas.getDocument();
		HierarchyManager manager = getHierarchyManager(doc);
		Node group = manager.createGroup(doc);
		doc.setCenter(group, canvas.getCenter().getX(),
				canvas.getCenter().getY());
		styleFolder(group, canvas);
		return group;
	}

	protected Node createFolderAround(NodeList members, Canvas canvas) {
		Document doc = canvas.getDocument();
		HierarchyManager manager = getHierarchyManager(doc);
		// The group is created inside the members' common parent, so it sits at their nesting
		// level, and the members are then moved into it.
		Node container = manager.createGroupIn(manager.commonParent(members));
		manager.moveToGroup(members, container);
		styleFolder(container, canvas);
		GraphView containerView = doc
				.getView(container);
		containerView
				.setInsets(new Rectangle2D.Double());
		prepareGroup(container, doc);
		manager.closeGroup(container);
		adjustContainerBounds(doc
				.getView(container));
		finishGroup(container, doc);
		return container;
	}

	protected void adjustContainerBounds(GraphView view) {
		GraphView member;
		// For a MultiView, the view at index 1 is made current and is closed if it is a
		// FolderView. A plain FolderView is closed directly, and any other view is sized as it is.
		if (view instanceof MultiView) {
			member = ((MultiView) view).viewAt(1);
			((MultiView) view).setCurrentView(member);
			if (member instanceof FolderView) {
				if (!((FolderView) member).isClosed()) {
					((FolderView) member).setClosed(true);
				}
			}
		} else if (view instanceof FolderView) {
			member = view;
			if (!((FolderView) member).isClosed()) {
				((FolderView) member).setClosed(true);
			}
		} else {
			member = view;
		}
		Document doc = member.getDocument();
		Node group = member.getNode();
		// size the group to the bounds of its inner graph plus a margin
		Rectangle box = ((Document) doc.getHierarchy().getInnerGraph(group))
				.getBounds();
		// Sizes the group to its inner graph's bounds plus 10 and shifts it 5 up and left, leaving
		// a 5-unit margin on each side. For example, bounds (20, 30, 100, 50) give location (15,
		// 25) and size 110 by 60.
		doc.setSize(group, box.width + 10,
				box.height + 10);
		doc.setLocation(group, box.x - 5,
				box.y - 5);
	}

	protected void styleFolder(Node group, Canvas canvas) {
		Document doc = canvas.getDocument();
		GraphView view = doc
				.getView(group);
		// A MultiView gets the group label on view 0 and the folder label on view 1; any other
		// view gets only the group label.
		if (view instanceof MultiView) {
			MultiView groupView = (MultiView) view;
			GraphView labelView = groupView.viewAt(0);
			labelView.setLabelText(getGroupLabel(group, canvas));
			labelView = groupView.viewAt(1);
			labelView
					.setLabelText(getFolderLabel(group, canvas));
		} else {
			view.setLabelText(getGroupLabel(group, canvas));
		}
	}

	protected String getFolderLabel(Node group, Canvas canvas) {
		long key = STRING_KEY
				^ 0x490b0d0b4ff3L;
		return "Folder";
	}

	protected String getGroupLabel(Node group, Canvas canvas) {
		long key = STRING_KEY
				^ 0x6b8ca9a1297dL;
		return "Group";
	}

	protected boolean canGroup(Document doc, Node node) {
		return (doc.isSelected(node));
	}

	public boolean isCreateEmpty() {
		return createEmpty;
	}

	public void setCreateEmpty(boolean createEmpty) {
		this.createEmpty = createEmpty;
	}
}
