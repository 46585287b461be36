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
	private boolean createEmpty = false;
	private static final long STRING_KEY = LongTable.of(920179360171704537L, 4076980137619119246L, null).lookup(262855650997590L);

	public NewFolderAction() {
		this(null);
	}

	public NewFolderAction(Canvas aSelection) {
		super(ActionName.CREATE_GROUP.toString(),
				aSelection);
	}

	public void actionPerformed(ActionEvent e) {
		Canvas selection = getCanvas(e);
		// With no canvas, nothing happens; views are updated after every folder attempt.
		if (selection != null) {
			createFolderFromSelection(selection);
			selection.getDocument().updateViews();
		}
	}

	public void createFolderFromSelection(Canvas selection) {
		Document doc = selection.getDocument();
		// Without a hierarchy manager, no folder is created and nothing is selected.
		if (getHierarchyManager(doc) != null) {
			NodeList members = new NodeList();
			for (NodeCursor nodeIt = doc.nodes(); nodeIt
					.hasMore(); nodeIt.advance()) {
				Node node = nodeIt.current();
				// Only selected nodes are gathered; canGroup decides membership.
				if (canGroup(doc, node)) {
					members.add(node);
				}
			}
			Node group = createContainer(
					members, selection);
			// A null group, from an empty selection without createEmpty, is never selected.
			if (isSelectResult()
					&& (group != null)) {
				doc.setSelected(group, true);
			}
		}
	}

	protected Node createContainer(
			NodeList members, Canvas selection) {
		Node group = null;
		Document doc = selection.getDocument();
		// All edits happen inside one update pair, and finally ends it even if creation throws.
		doc.beginUpdate();
		try {
			// An empty selection yields a group only when createEmpty is set; otherwise the result
			// is null.
			if (members.isEmpty()) {
				if (isCreateEmpty()) {
					group = createEmptyFolder(selection);
				}
			} else {
				group = createFolderAround(members,
						selection);
			}
		} finally {
			doc.endUpdate();
		}
		return group;
	}

	protected Node createEmptyFolder(Canvas selection) {
		Document doc = selection.getDocument();
		HierarchyManager builder = getHierarchyManager(doc);
		Node group = builder.createGroup(doc);
		// An empty folder is centred on the canvas centre.
		doc.setCenter(group, selection.getCenter().getX(),
				selection.getCenter().getY());
		styleFolder(group, selection);
		return group;
	}

	protected Node createFolderAround(NodeList members, Canvas selection) {
		Document doc = selection.getDocument();
		HierarchyManager builder = getHierarchyManager(doc);
		// The group is created in the members' common parent, and the members are then moved into
		// it.
		Node container = builder.createGroupIn(builder.commonParent(members));
		builder.moveToGroup(members, container);
		styleFolder(container, selection);
		GraphView containerVector = doc
				.getView(container);
		// Insets are cleared to zero before the group is closed and resized.
		containerVector
				.setInsets(new Rectangle2D.Double());
		prepareGroup(container, doc);
		builder.closeGroup(container);
		adjustContainerBounds(doc
				.getView(container));
		finishGroup(container, doc);
		return container;
	}

	protected void adjustContainerBounds(GraphView vector) {
		GraphView member;
		if (vector instanceof MultiView) {
			// Index 1 of a multi-view is the one given the folder label; it becomes current and is
			// closed.
			member = ((MultiView) vector).viewAt(1);
			((MultiView) vector).setCurrentView(member);
			if (member instanceof FolderView) {
				if (!((FolderView) member).isClosed()) {
					((FolderView) member).setClosed(true);
				}
			}
		} else if (vector instanceof FolderView) {
			member = vector;
			if (!((FolderView) member).isClosed()) {
				((FolderView) member).setClosed(true);
			}
		} else {
			member = vector;
		}
		Document doc = member.getDocument();
		Node group = member.getNode();
		// size the group to the bounds of its inner graph plus a margin
		Rectangle box = ((Document) doc.getHierarchy().getInnerGraph(group))
				.getBounds();
		// Adds a margin of 5 on each side: an inner box at (10,20) 100x50 gives the group (5,15)
		// 110x60.
		doc.setSize(group, box.width + 10,
				box.height + 10);
		doc.setLocation(group, box.x - 5,
				box.y - 5);
	}

	protected void styleFolder(Node group, Canvas selection) {
		Document doc = selection.getDocument();
		GraphView vector = doc
				.getView(group);
		if (vector instanceof MultiView) {
			MultiView groupVector = (MultiView) vector;
			// View 0 gets the group label and view 1 the folder label; a plain view gets only the
			// group label.
			GraphView labelVector = groupVector.viewAt(0);
			labelVector.setLabelText(getGroupLabel(group, selection));
			labelVector = groupVector.viewAt(1);
			labelVector
					.setLabelText(getFolderLabel(group, selection));
		} else {
			vector.setLabelText(getGroupLabel(group, selection));
		}
	}

	protected String getFolderLabel(Node group, Canvas selection) {
		long key = STRING_KEY
				^ 0x490b0d0b4ff3L;
		return "Folder";
	}

	protected String getGroupLabel(Node group, Canvas selection) {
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

	public void setCreateEmpty(boolean aState) {
		createEmpty = aState;
	}
}
