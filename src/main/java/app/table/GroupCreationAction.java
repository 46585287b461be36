/*
 * Action that gathers the eligible nodes of a canvas's document into a new group node, labels it
 * and restores the earlier selection. actionPerformed resolves the canvas from the event, runs
 * attachGroups and refreshes the view. attachGroups collects nodes with acceptsNode and passes
 * them to createGroupNode, which wraps the whole change in one document update. Subclasses can
 * change eligibility, the labels and the hooks run around adding children, and folder mode lets an
 * empty candidate list still produce a node at the canvas location.
 */
package app.table;

import java.awt.event.ActionEvent;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;

public class GroupCreationAction extends NodeAction
{
    /**
     * When true, an empty candidate list still yields a new node; when false, nothing is created.
     */
    private boolean folderMode = false;
    private static final long keySeed = KeySchedule.create(-5276055382760231431L, 4727321282167657250L, null).derive(230730883153856L);
    
    public GroupCreationAction()
    {
        this(null);
    }
    
    public GroupCreationAction(Canvas canvas)
    {
        super(ActionKind.GROUP.toString(), canvas);
    }
    
    public void actionPerformed(ActionEvent event)
    {
        Canvas canvas = canvasFor(event);
        if(canvas != null)
        {
            this.attachGroups(canvas);
            canvas.document().updateView();
        }
        
    }
    
    public void attachGroups(Canvas canvas)
    {
        boolean flag = GraphView.flowFlag;
        Document document = canvas.document();
        // Without a group factory for the document, the action does nothing.
        if(groupFactory(document) != null)
        {
            NodeList candidates = new NodeList();
            NodeCursor cursor = document.nodeCursor();
            Node node;
            while(cursor.isValid())
            {
                node = cursor.current();
                if(flag)
                {
                    return;
                }
                
                if(this.acceptsNode(document, node))
                {
                    candidates.add(node);
                }
                
                cursor.advance();
                if(flag)
                {
                    break;
                }
            }
            
            // remember the selection so it can be restored after grouping
            NodeList selected = new NodeList(document.selectedNodes());
            // Nodes are reselected only when isSelectable returns true; otherwise the selection is
            // whatever grouping leaves behind.
            this.createGroupNode(candidates, canvas);
            NodeCursor selectedCursor = selected.cursor();
            
            do
            {
                if(!selectedCursor.isValid())
                {
                    return;
                }
                
                node = selectedCursor.current();
                if(this.isSelectable())
                {
                    document.setSelected(node, true);
                }
                
                selectedCursor.advance();
            } while(!flag);
        }
    }
    
    protected Node createGroupNode(NodeList nodes, Canvas canvas)
    {
        Document document = canvas.document();
        // beginUpdate and endUpdate bracket every change, and the finally keeps them paired even
        // if creation or labelling throws.
        document.beginUpdate();
        try
        {
            Node groupNode = null;
            
            if(nodes.isEmpty())
            {
                if(this.isFolderMode())
                {
                    groupNode = this.createNodeAt(canvas);
                }
            }
            else
            {
                groupNode = this.groupNodes(nodes, canvas);
            }
            
            if(groupNode != null)
            {
                this.setNodeLabels(groupNode, canvas);
            }
            
            return groupNode;
        }
        finally
        {
            document.endUpdate();
        }
    }
    
    protected void setNodeLabels(Node node, Canvas canvas)
    {
        GraphView view = canvas.document().nodeOf(node);
        if(view instanceof GroupNode)
        {
            GroupNode groupView = (GroupNode)view;
            // A GroupNode view carries two labels: index 0 gets the group text and index 1 the
            // folder text; other views get only the group text.
            groupView.labelAt(0).setText(this.getGroupLabel(node, canvas));
            groupView.labelAt(1).setText(this.getFolderLabel(node, canvas));
            if(!GraphView.flowFlag)
            {
                return;
            }
        }
        
        view.setText(this.getGroupLabel(node, canvas));
    }
    
    protected String getFolderLabel(Node node, Canvas canvas)
    {
        return "Folder";
    }
    
    protected String getGroupLabel(Node node, Canvas canvas)
    {
        return "Group";
    }
    
    protected Node createNodeAt(Canvas canvas)
    {
        Document document = canvas.document();
        Node node = groupFactory(document).createNode(document);
        document.placeNode(node, canvas.location().getX(), canvas.location().getY());
        return node;
    }
    
    /**
     * Order: create the group, wrap it in a folder, call beforeGroupCreated, move the children in,
     * then call afterGroupCreated. The wrapped node is the one returned and labelled.
     */
    protected Node groupNodes(NodeList nodes, Canvas canvas)
    {
        Document document = canvas.document();
        Node groupNode = groupFactory(document).createGroup(nodes);
        groupNode = groupFactory(document).wrapInFolder(groupNode);
        this.beforeGroupCreated(groupNode, document);
        groupFactory(document).addChildren(nodes, groupNode);
        this.afterGroupCreated(groupNode, document);
        return groupNode;
    }
    
    protected boolean acceptsNode(Document document, Node node)
    {
        return document.isEligible(node);
    }
    
    protected void beforeGroupCreated(Node groupNode, Document document)
    {
    }
    
    protected void afterGroupCreated(Node groupNode, Document document)
    {
    }
    
    public boolean isFolderMode()
    {
        return this.folderMode;
    }
    
    public void setFolderMode(boolean folderMode)
    {
        this.folderMode = folderMode;
    }
}
