/*
 * Keeps Move objects in an ordered singly linked list threaded through each Move's own Next field.
 * FirstPtr is the head, Count is the length, and CurPtr is a cursor that append, insert, take and
 * removeFirst move. Positions are zero-based, and insert and take walk from the head to reach
 * them. Because nodes are relinked in place, adding a Move overwrites its Next.
 */
package fr.ixrotor.dvalot.mahjongga;

public class BList {
    boolean AutoDelete = false;
    Move CurPtr;
    public int Count = 0;
    Move FirstPtr = null;

    public BList() {
    }

    public int count() {
        return this.Count;
    }

    /**
     * A null argument is ignored. An empty list takes m1 as its head with Count 1. Otherwise the
     * loop walks to the tail, links m1 after it, and leaves CurPtr on that former tail.
     */
    public void append(Move m1) {
        Move temp;
        if (m1 != null) {
            temp = this.FirstPtr;
            if (temp == null) {
                this.FirstPtr = m1;
                this.FirstPtr.Next = null;
                this.Count = 1;
                this.CurPtr = this.FirstPtr;
                return;
        }
            while (temp.Next != null) {
                temp = temp.Next;
        }
            temp.Next = m1;
            m1.Next = null;
            this.Count++;
            this.CurPtr = temp;
        }
}

    /**
     * Detaches and returns the Move at Pos, or returns null when Pos is outside 0..Count-1. For
     * Pos 2 the loop ends with temp2 on node 1 and temp1 on node 2, and node 1 is then linked to
     * node 3.
     */
    public Move take(int Pos) {
        Move temp1 = this.FirstPtr;
        Move temp2 = null;
        if (Pos >= 0 && Pos <= this.Count - 1) {
            if (Pos == 0) {
                this.Count--;
                if (this.Count > 0)
                {
                    this.FirstPtr = temp1.Next;
                }
                else
                {
                    this.FirstPtr = null;
                }
                return temp1;
            }
            int i = 0;
            while (i < Pos) {
                temp2 = temp1;
                temp1 = temp1.Next;
            i++;
        }
            temp2.Next = temp1.Next;
            // CurPtr lands on the node after the removed one, or on its predecessor when the tail
            // was taken.
            if (temp2.Next != null) {
                this.CurPtr = temp2.Next;
            } else {
                this.CurPtr = temp2;
            }
            this.Count--;
            return temp1;
        }
        return null;
}

    public boolean insert(int Pos, Move m1) {
        Move temp1 = this.FirstPtr;
        Move temp2 = null;
        if (m1 == null) {
            return false;
        }
        boolean result = false;
        // Pos may equal Count, which means adding after the last node.
        if (Pos >= 0 && Pos <= this.Count) {
            if (Pos == this.Count) {
                append(m1);
                // append leaves CurPtr on the old tail, so it is moved onto the new node here.
                this.CurPtr = m1;
                result = true;
            } else if (Pos == 0) {
                FirstPtr = m1;
                Count++;
                if (temp1 == null)
                {
                    m1.Next = null;
                }
                else
                {
                    m1.Next = temp1;
                }
                result = true;
                CurPtr = m1;
            } else {
                int i = 0;
                while (i < Pos) {
                    temp2 = temp1;
                    temp1 = temp1.Next;
                i++;
            }
                temp2.Next = m1;
                m1.Next = temp1;
                this.CurPtr = m1;
                this.Count++;
                result = true;
            }
        }
        return result;
}

    public boolean removeFirst() {
        if (this.FirstPtr == null) {
            return false;
        }
        Move temp = this.FirstPtr;
        this.CurPtr = this.FirstPtr.Next;
        if (this.AutoDelete) {
            if (this.Count <= 0) {
                return false;
            }
            this.Count--;
        } else if (this.Count <= 0) {
            return false;
        } else {
            this.Count--;
        }
        this.FirstPtr = temp.Next;
        return true;
    }
}
