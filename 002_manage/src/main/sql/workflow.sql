-- The workflow engine's history database, as the web console reads it (MariaDB or MySQL).
-- Times in bpelinstance, bpelactivity and bpelengine are text "yyyy-MM-dd HH:mm:ss:SSS"; those of
-- superiortable and inferiortable are epoch milliseconds as text.
-- Create it as the database's administrator: mariadb < workflow.sql
CREATE DATABASE IF NOT EXISTS workflow;
CREATE USER IF NOT EXISTS 'workflow'@'localhost' IDENTIFIED BY 'workflow';
CREATE USER IF NOT EXISTS 'workflow'@'127.0.0.1' IDENTIFIED BY 'workflow';
GRANT ALL ON workflow.* TO 'workflow'@'localhost';
GRANT ALL ON workflow.* TO 'workflow'@'127.0.0.1';
USE workflow;

-- the process instances; the console reads a row by position from InstanceID on
CREATE TABLE IF NOT EXISTS bpelinstance (
  ID INT AUTO_INCREMENT PRIMARY KEY,
  InstanceID VARCHAR(100) NOT NULL,
  Type VARCHAR(100) NOT NULL,
  StartTime VARCHAR(23),
  FinishTime VARCHAR(23),
  Status VARCHAR(20),
  OwnerID INT,
  IsShutdown VARCHAR(10)
);

CREATE TABLE IF NOT EXISTS bpelactivity (
  ID INT AUTO_INCREMENT PRIMARY KEY,
  OwnerID INT,
  InstanceID VARCHAR(100) NOT NULL,
  Name VARCHAR(100),
  Type VARCHAR(50),
  BeginTime VARCHAR(23),
  FinishTime VARCHAR(23),
  Status VARCHAR(20),
  TransactionID VARCHAR(100)
);

CREATE TABLE IF NOT EXISTS superiortable (
  txid VARCHAR(100) PRIMARY KEY,
  starttime VARCHAR(20),
  stoptime VARCHAR(20),
  preparetime_b VARCHAR(20),
  prepare_time_e VARCHAR(20),
  confirmtime_b VARCHAR(20),
  confirmtime_e VARCHAR(20),
  canceltime_b VARCHAR(20),
  canceltime_e VARCHAR(20),
  result VARCHAR(20),
  status VARCHAR(20),
  deciderAddr VARCHAR(255)
);

-- the inferiors of a transaction; the console reads a row by position from inferiorId on
CREATE TABLE IF NOT EXISTS inferiortable (
  txid VARCHAR(100) NOT NULL,
  inferiorId VARCHAR(100) NOT NULL,
  status VARCHAR(20),
  preparetime_b VARCHAR(20),
  preparetime_e VARCHAR(20),
  confirmtime_b VARCHAR(20),
  confirmtime_e VARCHAR(20),
  canceltime_b VARCHAR(20),
  canceltime_e VARCHAR(20),
  inferiorAddr VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS bpelengine (
  startTime VARCHAR(23)
);

CREATE TABLE IF NOT EXISTS SuperInfoTable (
  TransactionID VARCHAR(100),
  StartTime VARCHAR(20),
  StopTime VARCHAR(20),
  DBAddrList VARCHAR(1000)
);

CREATE TABLE IF NOT EXISTS InferResourceInfoTable (
  TransactionID VARCHAR(100),
  SuperiorID VARCHAR(100),
  InferiorID VARCHAR(100),
  InferiorAddress VARCHAR(255),
  InferiorStatus VARCHAR(20),
  CompensationAddress VARCHAR(255),
  WebServiceUrl VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS SuperContextInfoTable (
  TransactionID VARCHAR(100),
  SuperiorID VARCHAR(100),
  SuperiorAddress VARCHAR(255),
  TransactionStatus VARCHAR(20),
  IsAtom VARCHAR(10),
  IsTopTransaction VARCHAR(10),
  CompensationAddrList VARCHAR(1000)
);
